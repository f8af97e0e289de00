package lf;

import java.util.List;

import app.feedback.CompetencyProgress;

/**
 * The view of {@link CompetencyPresenter}: the screens that show an employee's competencies.
 */
public interface EmployeeSelectionListener {

    /**
     * True while the competencies load, false once they have arrived or failed.
     */
    void showCompetencyLoading(boolean isLoading);

    /**
     * All the competencies come together in one list.
     */
    void onCompetenciesLoaded(List<CompetencyProgress> competencies);

    void onCompetencyError(String message);
}
