package contract;

import app.feedback.BadgeProgress2;

/**
 * Taps on the badge grids: a regular badge and a competency badge each open their own dialog.
 */
public interface BadgeClickListener {
    /**
     * A regular badge; a competency badge goes to onCompetencyBadgeClicked.
     */
    void onBadgeSelected(BadgeProgress2 badge);

    void onCompetencyBadgeClicked(BadgeProgress2 badge);
}
