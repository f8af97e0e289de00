/*
 * Fetches the FeedbackRequestDetail for a feedback request id and passes it to
 * NotificationDetailView. When the request fails, the view's showError gets the message of the
 * error result.
 */
package notification;

import com.google.gson.Gson;

import app.feedback.FeedbackRequestDetail;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

/**
 * Loads the feedback request a notification points at, with the feedback given on it.
 */
public class NotificationDetailPresenter extends BasePresenter<NotificationDetailView> {

    private final ApiService2 api;

    public NotificationDetailPresenter(ApiService2 api, Gson gson) {
        this.api = api;
    }

    public void loadNotificationDetail(int feedbackRequestId) {
        disposables.add(api.getFeedbackRequestDetail(feedbackRequestId)
                .subscribeWith(new ApiObserver<FeedbackRequestDetail>() {
                    @Override
                    protected void onSuccess(FeedbackRequestDetail detail) {
                        getView().showNotificationDetail(detail);
                    }

                    @Override
                    protected void showError(Result error) {
                        // A null error result shows nothing, so the screen keeps whatever it
                        // showed before.
                        if (error != null) {
                            getView().showError(error.getResultMessage());
                        }
                    }
                }));
    }
}
