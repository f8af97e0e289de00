package te;

/**
 * Shows the number of unread notifications on the notifications tab.
 */
public interface ToolbarListener extends ErrorListener {
    /**
     * The count arrives as text, ready to be shown on the tab.
     */
    void handleTabRoute(String numberOfNotifications);
}
