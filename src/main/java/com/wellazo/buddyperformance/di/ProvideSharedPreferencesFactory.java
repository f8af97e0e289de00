/*
 * Supplies SharedPreferences to Dagger by passing a Context to AppModule.providePreferences and
 * rejecting a null result.
 */
package com.wellazo.buddyperformance.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public ProvideSharedPreferencesFactory(Provider<Context> contextp) {
        this.contextProvider = contextp;
    }

    public static com.wellazo.buddyperformance.di.ProvideSharedPreferencesFactory create(Provider<Context> contextp) {
        return new com.wellazo.buddyperformance.di.ProvideSharedPreferencesFactory(contextp);
    }

    public static SharedPreferences provideSharedPreferences(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.providePreferences(context));
    }

    /**
     * The Context is fetched from its provider again on each get and nothing is stored here.
     * Whether callers share one SharedPreferences object depends on the module method.
     */
    @Override
    public SharedPreferences get() {
        return provideSharedPreferences(contextProvider.get());
    }
}
