package chart;

import com.google.gson.Gson;

import java.util.List;

import app.feedback.CompetencyProgress;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

/**
 * Loads an employee's competency scores: each competency with its level, value and goals.
 */
public class ChartCompetencyPresenter extends BasePresenter<CompetencyView> {

    private final ApiService2 api;
    private final Gson parser;

    public ChartCompetencyPresenter(ApiService2 api, Gson parser) {
        this.api = api;
        this.parser = parser;
    }

    public void fetch(int employeeId) {
        getView().showCompetencyLoading(true);

        ApiObserver<List<CompetencyProgress>> observer = new ApiObserver<List<CompetencyProgress>>() {
            @Override
            protected void onSuccess(List<CompetencyProgress> competencies) {
                getView().onCompetenciesLoaded(competencies);
            }

            @Override
            protected void showError(Result error) {
                getView().onCompetencyError(error.getResultMessage());
            }

            @Override
            protected void hideLoading() {
                getView().showCompetencyLoading(false);
            }
        };

        disposables.add(api.getEmployeeCompetencies(employeeId).subscribeWith(observer));
    }
}
