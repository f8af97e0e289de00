package com.wellazo.buddyperformance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import service.ApiService2;

/**
 * Stateless singleton factory for ApiService2; the value comes from the module method called here.
 */
public final class ProvideServiceFactory implements Factory<ApiService2> {
    public static com.wellazo.buddyperformance.di.ProvideServiceFactory create() {
        return com.wellazo.buddyperformance.di.ProvideServiceFactory.InstanceHolder.INSTANCE;
    }

    public static ApiService2 provideService() {
        // Module result is checked non-null before injection.
        return Preconditions.checkNotNullFromProvides(AppModule.provideAppExecutors());
    }

    @Override
    public ApiService2 get() {
        return provideService();
    }

    private static final class InstanceHolder {
        private static final com.wellazo.buddyperformance.di.ProvideServiceFactory INSTANCE = new com.wellazo.buddyperformance.di.ProvideServiceFactory();
    }
}
