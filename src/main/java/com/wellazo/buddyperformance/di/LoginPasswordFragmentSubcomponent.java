package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordFragment;

/**
 * Injector for LoginPasswordFragment; its nested Builder creates it per fragment instance.
 */
public interface LoginPasswordFragmentSubcomponent extends kg.b_2<LoginPasswordFragment> {
    interface Builder extends kg.b_2.a_2<LoginPasswordFragment> {
    }
}
