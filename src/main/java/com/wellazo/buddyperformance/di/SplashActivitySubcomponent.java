/*
 * Declares the Dagger Android injector for SplashActivity, with a Builder factory per activity.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.splash.SplashActivity;

public interface SplashActivitySubcomponent extends dagger.android.AndroidInjector<SplashActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<SplashActivity> {
    }
}
