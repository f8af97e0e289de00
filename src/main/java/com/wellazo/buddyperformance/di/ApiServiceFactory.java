/*
 * Supplies ApiService to Dagger: get takes a Retrofit from the injected provider and passes it to
 * AppModule.provideApiService, which creates the service interface from that Retrofit.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.data.api.ApiService;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements dagger.internal.Factory<ApiService> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // A fresh Retrofit lookup happens on each get call, so the provider's scoping decides reuse.
    return provideApiService(retrofitProvider.get());
  }

  public static ApiServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  /** Proxies {@link AppModule#provideApiService(Retrofit)}. */
  public static ApiService provideApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so the failure surfaces
    // at injection.
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideApiService(retrofit));
  }
}
