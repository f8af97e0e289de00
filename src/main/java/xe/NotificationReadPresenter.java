package xe;

import com.google.gson.Gson;

import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

import okhttp3.ResponseBody;

import te.ErrorListener;

/**
 * Marks one notification read on the server; the list already shows it read.
 */
public class NotificationReadPresenter extends BasePresenter<ErrorListener> {

    private final ApiService2 api;

    public NotificationReadPresenter(ApiService2 api, Gson gson) {
        this.api = api;
    }

    public void markAsRead(int notificationId) {
        // The reply is not shown. The request is held in disposables so the presenter can end it.
        disposables.add(api.markNotificationRead(notificationId).subscribeWith(new ApiObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                // Nothing more to show: the card turned read when it was tapped.
            }

            @Override
            protected void showError(Result error) {
                // A null error shows nothing.
                if (error != null) {
                    getView().showErrorMessage(error.getResultMessage());
                }
            }
        }));
    }
}
