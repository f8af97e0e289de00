package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.data.api.ApiService;

import retrofit2.Retrofit;

/**
 * Factory that asks Retrofit for an ApiService implementation each time get() is called.
 */
public final class ApiServiceFactory implements mg.c_2<ApiService> {
  private final oh.a_2<Retrofit> retrofitProvider;

  public ApiServiceFactory(oh.a_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // Each call creates a new service proxy from the current Retrofit instance.
    return provideApiService(retrofitProvider.get());
  }

  public static ApiServiceFactory create(oh.a_2<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  /** Proxies {@link AppModule#provideApiService(Retrofit)}. */
  public static ApiService provideApiService(Retrofit retrofit) {
    // The wrapping call guards the value Retrofit returns before it is handed out.
    return mg.f_2.e(AppModule.provideApiService(retrofit));
  }
}
