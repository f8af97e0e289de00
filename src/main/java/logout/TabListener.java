package logout;

/**
 * A screen that leaves for the login when the session ends.
 */
public interface TabListener {
    /**
     * The server ended the session; the message is the one it sent.
     */
    void onLogout(String message);

    /**
     * The server no longer accepts the session.
     */
    void onSessionExpired();
}
