package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordActivity;

/**
 * Injector for LoginPasswordActivity; its nested Builder creates it per activity instance.
 */
public interface LoginPasswordActivitySubcomponent extends kg.b_2<LoginPasswordActivity> {
    interface Builder extends kg.b_2.a_2<LoginPasswordActivity> {
    }
}
