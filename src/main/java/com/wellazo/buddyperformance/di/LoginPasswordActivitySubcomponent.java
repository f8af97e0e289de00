/*
 * Declares the Dagger Android injector for LoginPasswordActivity, whose Builder factory creates
 * one per activity instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordActivity;

public interface LoginPasswordActivitySubcomponent extends dagger.android.AndroidInjector<LoginPasswordActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<LoginPasswordActivity> {
    }
}
