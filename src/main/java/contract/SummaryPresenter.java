/*
 * Fetches every badge definition and passes the list to the contract CompetencyView, with the
 * loading state shown around the request. refresh turns loading on and subscribes an observer
 * whose hideLoading hook turns it off. It keeps the subscription in the presenter's disposables.
 */
package contract;

import com.google.gson.Gson;

import java.util.List;

import app.feedback.MediaItem;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

/**
 * Loads the definitions of all badges, the first step of the badges screen.
 */
public class SummaryPresenter extends BasePresenter<CompetencyView> {

    private final ApiService2 api;

    public SummaryPresenter(ApiService2 api, Gson parser) {
        this.api = api;
    }

    public void refresh() {
        getView().onLoadingChanged(true);

        ApiObserver<List<MediaItem>> observer = new ApiObserver<List<MediaItem>>() {
            @Override
            protected void onSuccess(List<MediaItem> badges) {
                getView().onBadgeSummariesLoaded(badges);
            }

            @Override
            protected void showError(Result error) {
                // Only the result message is shown; switching off the loading state is left to
                // hideLoading.
                getView().showError(error.getResultMessage());
            }

            @Override
            protected void hideLoading() {
                getView().onLoadingChanged(false);
            }
        };

        disposables.add(api.getBadges().subscribeWith(observer));
    }
}
