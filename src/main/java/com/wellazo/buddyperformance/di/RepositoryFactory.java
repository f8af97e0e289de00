package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.data.api.ApiService;

import session.SessionManager2;
import repository.ApiService2;

/**
 * Factory that builds a new ApiService2 on each get(), pulling fresh dependencies from both
 * providers.
 */
public final class RepositoryFactory implements dagger.internal.Factory<ApiService2> {
  private final javax.inject.Provider<ApiService> apiServiceProvider;

  private final javax.inject.Provider<SessionManager2> helperProvider;

  public RepositoryFactory(
      javax.inject.Provider<ApiService> apiServiceProvider, javax.inject.Provider<SessionManager2> helperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ApiService2 get() {
    // Delegates to the static proxy so the provider path and direct callers share the same check.
    return provideRepository(apiServiceProvider.get(), helperProvider.get());
  }

  public static RepositoryFactory create(
      javax.inject.Provider<ApiService> apiServiceProvider, javax.inject.Provider<SessionManager2> helperProvider) {
    return new RepositoryFactory(apiServiceProvider, helperProvider);
  }

  /** Proxies {@link AppModule#provideRepository(ApiService, SessionManager2)}. */
  public static ApiService2 provideRepository(ApiService apiService, SessionManager2 handler) {
    // The wrapping call guards the provider result before it is handed out.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideRepository(apiService, handler));
  }
}
