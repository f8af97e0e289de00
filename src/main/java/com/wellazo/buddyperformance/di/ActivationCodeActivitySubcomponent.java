/*
 * Declares an AndroidInjector for ActivationCodeActivity, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.activationcode.ActivationCodeActivity;

import dagger.android.AndroidInjector;

public interface ActivationCodeActivitySubcomponent extends AndroidInjector<ActivationCodeActivity> {

    interface Builder extends AndroidInjector.Factory<ActivationCodeActivity> {
    }

}
