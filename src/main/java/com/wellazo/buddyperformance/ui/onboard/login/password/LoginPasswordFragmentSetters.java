/*
 * Static setters that write the package-private dependency fields of LoginPasswordFragment, so
 * they work only from this package. All four must be called before the fragment's view is created,
 * because onViewCreated and setupToolbar use them at once.
 */
package com.wellazo.buddyperformance.ui.onboard.login.password;

import session.SessionManager;

import app.auth.LoginPresenter;
import app.auth.ResetPasswordPresenter;

import screens.SplashPresenter;

public final class LoginPasswordFragmentSetters {

    public static void setPasswordPresenter(LoginPasswordFragment fragment, LoginPresenter passwordPresenter) {
        fragment.passwordPresenter = passwordPresenter;
    }

    public static void setRecoveryPresenter(LoginPasswordFragment fragment, ResetPasswordPresenter recoveryPresenter) {
        fragment.recoveryPresenter = recoveryPresenter;
    }

    public static void setOtpPresenter(LoginPasswordFragment fragment, SplashPresenter otpPresenter) {
        fragment.otpPresenter = otpPresenter;
    }

    public static void setFeatureChecker(LoginPasswordFragment fragment, SessionManager featureChecker) {
        fragment.featureChecker = featureChecker;
    }
}
