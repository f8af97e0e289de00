package activation;

import app.feedback.Account;

/**
 * The activation screen while an activation or recovery code is checked.
 */
public interface ActivationView {
    /**
     * The code is valid for the account; a password can be set with it.
     */
    void navigateToCreatePassword(Account verificationResult, String code);

    /**
     * Receives the server's result message when the code check fails.
     */
    void showErrorMessage(String message);
}
