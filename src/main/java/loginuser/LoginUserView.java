package loginuser;

/**
 * The username step while the route of the entered user is looked up.
 */
public interface LoginUserView {
    /**
     * The route is stored; the e-mail can now be checked against the user's server.
     */
    void onEmailConfirmed(String email);

    /**
     * The route lookup failed; the message is the one from the failed request's result.
     */
    void onUserCheckError(String message);
}
