/*
 * Fetches the badges that one employee has earned and gives them to the BadgesView, with the
 * view's progress state around the request. loadBadges turns progress on before subscribing, and
 * the observer's hideLoading hook turns it off again. An error shows only the server's result
 * message.
 */
package contract;

import com.google.gson.Gson;

import java.util.List;

import app.feedback.BadgeProgress2;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

/**
 * Loads the badges an employee has earned, with their counts and progress.
 */
public class BadgesPresenter extends BasePresenter<BadgesView> {

    private final ApiService2 api;

    public BadgesPresenter(ApiService2 api, Gson parser) {
        this.api = api;
    }

    public void loadBadges(int employeeId) {
        // Turned on before subscribing, and hideLoading below is the only place in this class that
        // turns it off again.
        getView().onProgressChanged(true);

        ApiObserver<List<BadgeProgress2>> observer = new ApiObserver<List<BadgeProgress2>>() {
            @Override
            protected void onSuccess(List<BadgeProgress2> badges) {
                getView().onEarnedBadgesLoaded(badges);
            }

            @Override
            protected void showError(Result error) {
                getView().showMessage(error.getResultMessage());
            }

            @Override
            protected void hideLoading() {
                getView().onProgressChanged(false);
            }
        };

        disposables.add(api.getEmployeeBadges(employeeId).subscribeWith(observer));
    }
}
