package listeners;

import app.feedback.CompetencyProgress;

/**
 * Told each time a competency card is checked or unchecked; the item's selected flag holds the new
 * state.
 */
public interface CompetencyListener {

    /**
     * Called once for each toggle; item carries both the competency and its new state.
     */
    void onCompetencyToggled(CompetencyProgress item);
}
