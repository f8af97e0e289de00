/*
 * Declares the Dagger Android injector for LoginUserActivity, whose Builder factory creates one
 * per activity instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserActivity;

public interface LoginUserActivitySubcomponent extends dagger.android.AndroidInjector<LoginUserActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<LoginUserActivity> {
    }
}
