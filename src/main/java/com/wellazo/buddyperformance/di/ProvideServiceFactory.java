/*
 * Hands out the RxBus obtained from AppModule.provideAppExecutors, with checkNotNullFromProvides
 * turning a null result into an exception.
 */
package com.wellazo.buddyperformance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import bus.RxBus;

/**
 * Stateless singleton factory for the RxBus; the value comes from the module method called here.
 */
public final class ProvideServiceFactory implements Factory<RxBus> {
    public static com.wellazo.buddyperformance.di.ProvideServiceFactory create() {
        return com.wellazo.buddyperformance.di.ProvideServiceFactory.InstanceHolder.INSTANCE;
    }

    /**
     * The module method runs on every call, including each get, so whether callers share one bus
     * depends on what that method returns.
     */
    public static RxBus provideService() {
        return Preconditions.checkNotNullFromProvides(AppModule.provideAppExecutors());
    }

    @Override
    public RxBus get() {
        return provideService();
    }

    private static final class InstanceHolder {
        private static final com.wellazo.buddyperformance.di.ProvideServiceFactory INSTANCE = new com.wellazo.buddyperformance.di.ProvideServiceFactory();
    }
}
