package password;

/**
 * The new-password screen while the password is set with the activation or recovery code.
 */
public interface CreatePasswordView {
    /**
     * The password is set and the token of the new session is stored.
     */
    void finishPasswordSetup();

    /**
     * The message is the one from the failed request's result, such as a refused password or an
     * expired code.
     */
    void showPasswordError(String message);
}
