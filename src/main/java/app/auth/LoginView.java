/*
 * Callbacks the login presenter uses to report failures and sign-in outcomes.
 */
package app.auth;

import app.feedback.PhoneVerification;

import mvp.BaseView;

public interface LoginView extends BaseView {
    void onLoginError(String message);
    void showLoginResult(boolean requireOtp, PhoneVerification verification);
}
