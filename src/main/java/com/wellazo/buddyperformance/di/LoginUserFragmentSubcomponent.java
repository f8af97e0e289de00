package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserFragment;

/**
 * Injector for LoginUserFragment; its nested Builder creates it per fragment instance.
 */
public interface LoginUserFragmentSubcomponent extends kg.b_2<LoginUserFragment> {
    interface Builder extends kg.b_2.a_2<LoginUserFragment> {
    }
}
