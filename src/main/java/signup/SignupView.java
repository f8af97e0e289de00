package signup;

/**
 * A screen that checks an e-mail address: at the username step, and on the activation screen
 * when the user asks for a new code.
 */
public interface SignupView {
    /**
     * hasPassword tells whether the account is activated already; if not, the server has sent a
     * new activation code to the e-mail address.
     */
    void onCodeChecked(boolean hasPassword, String email);

    /**
     * Gets the server's reason when the check or the resend fails.
     */
    void showResendError(String message);
}
