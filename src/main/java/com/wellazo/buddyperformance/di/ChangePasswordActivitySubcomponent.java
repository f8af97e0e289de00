/*
 * Declares an AndroidInjector for ChangePasswordActivity, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.settings.changepassword.ChangePasswordActivity;

import dagger.android.AndroidInjector;

public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {

    interface Builder extends AndroidInjector.Factory<ChangePasswordActivity> {
    }

}
