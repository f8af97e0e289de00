/*
 * Callbacks reporting whether a password-recovery request failed or succeeded.
 */
package app.auth;

import mvp.BaseView;

public interface ResetPasswordView extends BaseView {
    void onRecoveryError(String message);
    void showSuccess();
}
