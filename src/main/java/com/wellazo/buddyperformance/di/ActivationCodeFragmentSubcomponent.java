/*
 * Declares an AndroidInjector for ActivationCodeFragment, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.activationcode.ActivationCodeFragment;

import dagger.android.AndroidInjector;

public interface ActivationCodeFragmentSubcomponent extends AndroidInjector<ActivationCodeFragment> {

    interface Builder extends AndroidInjector.Factory<ActivationCodeFragment> {
    }

}
