/*
 * Declares the Dagger Android injector for LoginPasswordFragment, whose Builder factory creates
 * one per fragment instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordFragment;

public interface LoginPasswordFragmentSubcomponent extends dagger.android.AndroidInjector<LoginPasswordFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<LoginPasswordFragment> {
    }
}
