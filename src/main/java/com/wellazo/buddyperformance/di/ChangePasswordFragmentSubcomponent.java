/*
 * Declares an AndroidInjector for ChangePasswordFragment, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.settings.changepassword.ChangePasswordFragment;

import dagger.android.AndroidInjector;

public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {

    interface Builder extends AndroidInjector.Factory<ChangePasswordFragment> {
    }

}
