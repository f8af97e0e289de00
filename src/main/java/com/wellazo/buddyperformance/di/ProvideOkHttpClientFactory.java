package com.wellazo.buddyperformance.di;

import config.ApiConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import session.ApiInterceptor;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for the OkHttp client; providers are resolved on every get(), so scoping depends
 * on the providers and component.
 */
public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final Provider<ApiInterceptor> apiInterceptorProvider;

    private final Provider<ApiConfig> apiConfigProvider;

    public ProvideOkHttpClientFactory(Provider<ApiInterceptor> apiInterceptorp, Provider<ApiConfig> apiConfigp) {
        this.apiInterceptorProvider = apiInterceptorp;
        this.apiConfigProvider = apiConfigp;
    }

    public static com.wellazo.buddyperformance.di.ProvideOkHttpClientFactory create(Provider<ApiInterceptor> apiInterceptorp, Provider<ApiConfig> apiConfigp) {
        return new com.wellazo.buddyperformance.di.ProvideOkHttpClientFactory(apiInterceptorp, apiConfigp);
    }

    /**
     * Static form lets generated components call the module directly; a null module result throws
     * instead of being injected.
     */
    public static OkHttpClient provideOkHttpClient(ApiInterceptor apiInterceptor, ApiConfig apiConfig) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideOkHttpClient(apiInterceptor, apiConfig));
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient(apiInterceptorProvider.get(), apiConfigProvider.get());
    }
}
