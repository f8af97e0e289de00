/*
 * Builds the Retrofit instance for Dagger from a Gson, an OkHttpClient and an
 * ApiCallAdapterFactory. It passes them to AppModule.provideRetrofit and rejects a null result
 * through checkNotNullFromProvides. Dependencies arrive as Providers and stay unresolved until get
 * is called.
 */
package com.wellazo.buddyperformance.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import data.ApiCallAdapterFactory;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<ApiCallAdapterFactory> apiCallAdapterProvider;

    public ProvideRetrofitFactory(Provider<Gson> gsonp,
            Provider<OkHttpClient> okHttpClientp,
            Provider<ApiCallAdapterFactory> apiCallAdapterp) {
        this.gsonProvider = gsonp;
        this.okHttpClientProvider = okHttpClientp;
        this.apiCallAdapterProvider = apiCallAdapterp;
    }

    public static com.wellazo.buddyperformance.di.ProvideRetrofitFactory create(
            Provider<Gson> gsonp,
            Provider<OkHttpClient> okHttpClientp,
            Provider<ApiCallAdapterFactory> apiCallAdapterp) {
        return new com.wellazo.buddyperformance.di.ProvideRetrofitFactory(gsonp, okHttpClientp, apiCallAdapterp);
    }

    public static Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient,
            ApiCallAdapterFactory apiCallAdapter) {
        return Preconditions.checkNotNullFromProvides(AppModule.provideRetrofit(gson, okHttpClient, apiCallAdapter));
    }

    /**
     * Resolves the three providers in argument order (gson, then client, then adapter factory) on
     * every call. Nothing is cached here, so each call invokes the module method afresh.
     */
    @Override
    public Retrofit get() {
        return provideRetrofit(gsonProvider.get(), okHttpClientProvider.get(), apiCallAdapterProvider.get());
    }
}
