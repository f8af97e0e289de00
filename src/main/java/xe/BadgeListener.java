package xe;

import app.feedback.BadgeProgress2;

import te.ErrorListener;

/**
 * A screen that opens the dialog of a badge the user has earned.
 */
public interface BadgeListener extends ErrorListener {
    /**
     * Called with the badge the dialog shows. Errors arrive through ErrorListener.
     */
    void showBadgeDialog(BadgeProgress2 badge);
}
