/*
 * Fetches one feedback request by id and passes the whole response to the GiveFeedbackView, or
 * shows the server's result message on failure. loadFeedback has no loading state of its own, and
 * its subscription is kept in the presenter's disposables.
 */
package feedback;

import com.google.gson.Gson;

import app.feedback.FeedbackRequestResponse;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

/**
 * Loads the feedback request being answered: its subject, requester and date.
 */
public class FeedbackPresenter extends BasePresenter<GiveFeedbackView> {

    private final ApiService2 api;

    public FeedbackPresenter(ApiService2 apiService, Gson jsonParser) {
        this.api = apiService;
    }

    /**
     * feedbackId goes straight to getFeedbackRequest. A repeated call starts another request, and
     * each answer calls showSummary again.
     */
    public void loadFeedback(int feedbackId) {
        ApiObserver<FeedbackRequestResponse> observer = new ApiObserver<FeedbackRequestResponse>() {
            @Override
            protected void onSuccess(FeedbackRequestResponse response) {
                getView().showSummary(response);
            }

            @Override
            protected void showError(app.feedback.Result error) {
                getView().showErrorMessage(error.getResultMessage());
            }
        };

        disposables.add(api.getFeedbackRequest(feedbackId).subscribeWith(observer));
    }
}
