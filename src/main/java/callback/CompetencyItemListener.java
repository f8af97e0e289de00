package callback;

import app.feedback.CompetencyProgress;

/**
 * Reports a row of a grouped competency list; a null competency means the category at the
 * position has finished expanding.
 */
public interface CompetencyItemListener {
    /**
     * Implementations must check competency for null before reading it.
     */
    void onItemSelected(CompetencyProgress competency, int position);
}
