package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.splash.SplashActivity;

/**
 * Injector for SplashActivity; its nested Builder creates it per activity instance.
 */
public interface SplashActivitySubcomponent extends kg.b_2<SplashActivity> {
    interface Builder extends kg.b_2.a_2<SplashActivity> {
    }
}
