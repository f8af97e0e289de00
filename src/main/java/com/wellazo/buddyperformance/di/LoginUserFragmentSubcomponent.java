/*
 * Declares the Dagger Android injector for LoginUserFragment, whose Builder factory creates one
 * per fragment instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserFragment;

public interface LoginUserFragmentSubcomponent extends dagger.android.AndroidInjector<LoginUserFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<LoginUserFragment> {
    }
}
