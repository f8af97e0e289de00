package lf;

import com.google.gson.Gson;

import java.util.List;

import app.feedback.CompetencyProgress;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

/**
 * Loads the competencies an employee is assessed on, with their levels and goals.
 */
public class CompetencyPresenter extends BasePresenter<EmployeeSelectionListener> {

    private final ApiService2 api;

    public CompetencyPresenter(ApiService2 apiService, Gson jsonParser) {
        this.api = apiService;
    }

    /**
     * The view's loading state is on from here until the answer or the error has been shown.
     */
    public void fetch(int employeeId) {
        ApiObserver<List<CompetencyProgress>> observer =
                new ApiObserver<List<CompetencyProgress>>(getView()::showCompetencyLoading) {
            @Override
            protected void onSuccess(List<CompetencyProgress> competencies) {
                getView().onCompetenciesLoaded(competencies);
            }

            @Override
            protected void showError(app.feedback.Result error) {
                getView().onCompetencyError(error.getResultMessage());
            }
        };

        // The employee id picks whose competencies, levels and goals come back.
        disposables.add(api.getEmployeeCompetencies(employeeId).subscribeWith(observer));
    }
}
