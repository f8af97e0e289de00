/*
 * Supplies Gson to Dagger by calling AppModule.provideGson and rejecting a null result through
 * checkNotNullFromProvides.
 */
package com.wellazo.buddyperformance.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGsonFactory implements Factory<Gson> {
    public static com.wellazo.buddyperformance.di.ProvideGsonFactory create() {
        return com.wellazo.buddyperformance.di.ProvideGsonFactory.InstanceHolder.INSTANCE;
    }

    public static Gson provideGson() {
        return Preconditions.checkNotNullFromProvides(AppModule.provideGson());
    }

    @Override
    public Gson get() {
        return provideGson();
    }

    /**
     * Holds the shared instance that create returns. It is built when this holder is first loaded,
     * which is on the first create call.
     */
    private static final class InstanceHolder {
        private static final com.wellazo.buddyperformance.di.ProvideGsonFactory INSTANCE = new com.wellazo.buddyperformance.di.ProvideGsonFactory();
    }
}
