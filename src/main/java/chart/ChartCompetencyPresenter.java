package chart;

import com.google.gson.Gson;

import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

/**
 * Loads the weighted point of an employee's competency chart: the mean of the competency scores,
 * each weighted by its competency's weight.
 */
public class ChartCompetencyPresenter extends BasePresenter<WeightedScoreView> {

    private final ApiService2 api;

    public ChartCompetencyPresenter(ApiService2 api, Gson parser) {
        this.api = api;
    }

    public void fetch(int employeeId) {
        ApiObserver<String> observer = new ApiObserver<String>() {
            // A reply of "3,75" is read as 3.75, the same as "3.75".
            @Override
            protected void onSuccess(String point) {
                // The point comes as text and may use a decimal comma.
                getView().onWeightedScoreLoaded(Double.parseDouble(point.replace(',', '.')));
            }

            @Override
            protected void showError(Result error) {
                getView().onWeightedScoreError(error.getResultMessage());
            }
        };

        // Added to disposables so the presenter can dispose of it together with its other
        // requests.
        disposables.add(api.getWeightedPoint(employeeId).subscribeWith(observer));
    }
}
