package chart;

import app.feedback.CompetencyProgress;

/**
 * Actions of a grouped competency list: a competency picked for feedback, or, with a null
 * competency, the category at the index having finished expanding.
 */
public interface CompetencyActionListener {
    /**
     * With a null competency, nothing was picked; only selectedIndex carries meaning.
     */
    void onCompetencyAction(CompetencyProgress competency, int selectedIndex);
}
