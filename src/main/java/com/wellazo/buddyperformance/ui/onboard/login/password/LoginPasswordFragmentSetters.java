package com.wellazo.buddyperformance.ui.onboard.login.password;

import session.SessionManager;

import loginpassword.LoginPasswordPresenter;
import loginpassword.PasswordRecoveryPresenter;

import verification.VerificationPresenter;

/**
 * Assigns the fragment's package-private dependencies from outside; all four must be set before
 * the fragment's view is created.
 */
public final class LoginPasswordFragmentSetters {

    public static void setPasswordPresenter(LoginPasswordFragment fragment, LoginPasswordPresenter passwordPresenter) {
        fragment.passwordPresenter = passwordPresenter;
    }

    public static void setRecoveryPresenter(LoginPasswordFragment fragment, PasswordRecoveryPresenter recoveryPresenter) {
        fragment.recoveryPresenter = recoveryPresenter;
    }

    public static void setOtpPresenter(LoginPasswordFragment fragment, VerificationPresenter otpPresenter) {
        fragment.otpPresenter = otpPresenter;
    }

    public static void setFeatureChecker(LoginPasswordFragment fragment, SessionManager featureChecker) {
        fragment.featureChecker = featureChecker;
    }
}
