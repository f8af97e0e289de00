package app.auth;

import mvp.BaseView;

public interface ResetPasswordView extends BaseView {
    /**
     * Receives the server's result message for a failed reset request.
     */
    void showError(String message);
    void showSuccess();
}
