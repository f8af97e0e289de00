package competency;

import app.feedback.CompetencyProgress;

/**
 * Told when a competency of a performance grid is tapped.
 */
public interface CompetencySelectionListener {

    /**
     * Receives the tapped competency with its progress, as shown in the grid.
     */
    void onItemSelected(CompetencyProgress competency);
}
