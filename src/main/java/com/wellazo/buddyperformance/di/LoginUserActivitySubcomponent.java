package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserActivity;

/**
 * Injector for LoginUserActivity; its nested Builder creates it per activity instance.
 */
public interface LoginUserActivitySubcomponent extends kg.b_2<LoginUserActivity> {
    interface Builder extends kg.b_2.a_2<LoginUserActivity> {
    }
}
