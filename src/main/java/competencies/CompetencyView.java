package competencies;

import java.util.List;

import app.feedback.Skill;

/**
 * A screen that lists the organisation's competencies.
 */
public interface CompetencyView {
    /**
     * Called with the whole list once loading succeeds.
     */
    void showCompetencies(List<Skill> competencyList);

    void showError(String message);
}
