package te;

/**
 * Told when every notification has been marked read, so the unread badge goes away.
 */
public interface ConfirmListener extends ErrorListener {
    /**
     * DashboardPresenter calls it once the mark-all-read request succeeds.
     */
    void hideNavigation();
}
