/*
 * Sets the fragment's three package-visible presenter fields one at a time, so a caller in the
 * same package can supply them; each must be set before the fragment's view is created, because
 * the presenters are attached there.
 */
package com.wellazo.buddyperformance.ui.onboard.activationcode;

import activation.ActivationPresenter;

import app.auth.ResetPasswordPresenter;

import signup.SignupPresenter;

public final class ActivationCodeFragmentInjector {
    public static void injectSignupPresenter(ActivationCodeFragment fragment, SignupPresenter signupPresenter) {
        fragment.signupPresenter = signupPresenter;
    }

    public static void injectForgotPasswordPresenter(ActivationCodeFragment fragment, ResetPasswordPresenter forgotPasswordPresenter) {
        fragment.forgotPasswordPresenter = forgotPasswordPresenter;
    }

    public static void injectActivationPresenter(ActivationCodeFragment fragment, ActivationPresenter activationPresenter) {
        fragment.activationPresenter = activationPresenter;
    }
}
