package lf;

import app.feedback.CompetencyProgress;

/**
 * Reports taps from the grouped competency lists. A null item means a category finished
 * expanding, and position is then the category's row to scroll to.
 */
public interface CompetencyClickListener {

    /**
     * Check item for null first, because position means a category row then.
     */
    void onCompetencyClicked(CompetencyProgress item, int position);
}
