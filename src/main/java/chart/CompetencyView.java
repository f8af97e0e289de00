package chart;

import java.util.List;

import app.feedback.CompetencyProgress;

/**
 * The competency card of the charts screen: an employee's competency scores.
 */
public interface CompetencyView {
    void showCompetencyLoading(boolean isLoading);

    void onCompetenciesLoaded(List<CompetencyProgress> items);

    void onCompetencyError(String msg);
}
