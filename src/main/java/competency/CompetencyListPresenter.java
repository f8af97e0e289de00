/*
 * Fetches the organisation's competency list and hands it to the CompetencyView, or shows the
 * server's result message if the call fails. loadCompetencies builds an ApiObserver, subscribes it
 * to getCompetencies and keeps the subscription in the presenter's disposables. Both callbacks
 * reach the view through getView() when the answer arrives, not when the call starts.
 */
package competency;

import com.google.gson.Gson;

import java.util.List;

import app.feedback.Result;
import app.feedback.Skill;
import app.network.ApiObserver;
import app.network.ApiService2;

import competencies.CompetencyView;

import mvp.BasePresenter;

/**
 * Loads every competency of the organisation, each with its category.
 */
public class CompetencyListPresenter extends BasePresenter<CompetencyView> {

    private final ApiService2 api;

    public CompetencyListPresenter(ApiService2 api, Gson parser) {
        this.api = api;
    }

    public void loadCompetencies() {
        ApiObserver<List<Skill>> observer = new ApiObserver<List<Skill>>() {
            @Override
            protected void onSuccess(List<Skill> competencies) {
                getView().showCompetencies(competencies);
            }

            @Override
            protected void showError(Result error) {
                getView().showError(error.getResultMessage());
            }
        };

        disposables.add(api.getCompetencies().subscribeWith(observer));
    }
}
