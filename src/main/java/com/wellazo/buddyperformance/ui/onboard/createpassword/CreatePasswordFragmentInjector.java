/*
 * Sets the fragment's two package-visible presenter fields; both must be set before the fragment's
 * view is created, because onViewCreated attaches them.
 */
package com.wellazo.buddyperformance.ui.onboard.createpassword;

import password.CreatePasswordPresenter;

import screens.SplashPresenter;

public final class CreatePasswordFragmentInjector {
    public static void injectPasswordSessionPresenter(CreatePasswordFragment fragment, SplashPresenter passwordSessionPresenter) {
        fragment.passwordSessionPresenter = passwordSessionPresenter;
    }

    public static void injectCreatePasswordPresenter(CreatePasswordFragment fragment, CreatePasswordPresenter createPasswordPresenter) {
        fragment.createPasswordPresenter = createPasswordPresenter;
    }
}
