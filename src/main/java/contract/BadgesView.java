package contract;

import java.util.List;

import app.feedback.BadgeProgress2;

/**
 * The badges screen as BadgesPresenter sees it: it receives the badges an employee has earned.
 */
public interface BadgesView {
    void onEarnedBadgesLoaded(List<BadgeProgress2> badgeSummaryList);

    /**
     * True while the badges load, false once the observer stops loading.
     */
    void onProgressChanged(boolean progressing);

    void showMessage(String message);
}
