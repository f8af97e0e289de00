/*
 * Fetches one competency by id through ApiService2.getCompetencyDetail. The InformationLevels
 * answer goes to the view's showCompetencyDetail, and an error goes to its showError as the
 * error's result message. Each call starts its own request and leaves earlier ones running.
 */
package mvp;

import com.google.gson.Gson;

import app.feedback.InformationLevels;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

/**
 * Loads a competency's information and its levels, each level with the behaviours it expects.
 */
public class CompetencyDetailPresenter extends BasePresenter<CompetencyDetailView> {

    private final ApiService2 api;

    public CompetencyDetailPresenter(ApiService2 api, Gson parser) {
        this.api = api;
    }

    public void loadCompetencyDetail(int competencyId) {
        ApiObserver<InformationLevels> observer = new ApiObserver<InformationLevels>() {
            @Override
            protected void onSuccess(InformationLevels competencyDetail) {
                getView().showCompetencyDetail(competencyDetail);
            }

            @Override
            protected void showError(Result error) {
                getView().showError(error.getResultMessage());
            }
        };

        // Detaching clears disposables, which also disposes this request.
        disposables.add(api.getCompetencyDetail(competencyId).subscribeWith(observer));
    }
}
