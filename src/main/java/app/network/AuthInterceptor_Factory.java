/*
 * Supplies ApiConfig instances through Dagger's Factory interface. The constructor keeps five
 * javax.inject Providers, and get() asks each one for a value and passes them, in constructor
 * order, to newAuthInterceptor. create is a static shortcut for the constructor, and
 * newAuthInterceptor builds an ApiConfig directly from plain values without any provider.
 */
package app.network;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;
import data.ApiCallAdapterFactory;
import session.ApiInterceptor;
import session.SessionManager2;

public final class AuthInterceptor_Factory implements Factory<ApiConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> jsonParserProvider;

  private final Provider<ApiInterceptor> headerProviderProvider;

  private final Provider<SessionManager2> sessionManagerProvider;

  private final Provider<ApiCallAdapterFactory> baseUrlProviderProvider;

  public AuthInterceptor_Factory(
      Provider<Context> contextProvider,
      Provider<Gson> jsonParserProvider,
      Provider<ApiInterceptor> headerProviderProvider,
      Provider<SessionManager2> sessionManagerProvider,
      Provider<ApiCallAdapterFactory> baseUrlProviderProvider) {
    this.contextProvider = contextProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.headerProviderProvider = headerProviderProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.baseUrlProviderProvider = baseUrlProviderProvider;
  }

  @Override
  public ApiConfig get() {
    // Nothing is cached, so each get() builds a new ApiConfig; whether the dependencies are shared
    // depends on the providers' own scoping, while the refresh lock is static and shared
    // regardless.
    return newAuthInterceptor(
        contextProvider.get(), jsonParserProvider.get(), headerProviderProvider.get(), sessionManagerProvider.get(), baseUrlProviderProvider.get());
  }

  public static AuthInterceptor_Factory create(
      Provider<Context> contextProvider,
      Provider<Gson> jsonParserProvider,
      Provider<ApiInterceptor> headerProviderProvider,
      Provider<SessionManager2> sessionManagerProvider,
      Provider<ApiCallAdapterFactory> baseUrlProviderProvider) {
    return new AuthInterceptor_Factory(contextProvider, jsonParserProvider, headerProviderProvider, sessionManagerProvider, baseUrlProviderProvider);
  }

  public static ApiConfig newAuthInterceptor( Context context, Gson jsonParser, ApiInterceptor headerProvider,
      SessionManager2 sessionManager, ApiCallAdapterFactory baseUrlProvider) {
    // The arguments go to ApiConfig in the same order as its constructor parameters.
    return new ApiConfig(context, jsonParser, headerProvider, sessionManager, baseUrlProvider);
  }
}
