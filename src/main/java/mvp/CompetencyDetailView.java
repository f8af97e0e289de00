package mvp;

import app.feedback.InformationLevels;

/**
 * A screen that shows one competency with its behaviour levels.
 */
public interface CompetencyDetailView {
    void showCompetencyDetail(InformationLevels competencyDetail);

    /**
     * The message is the failed request's result message, shown as it is.
     */
    void showError(String message);
}
