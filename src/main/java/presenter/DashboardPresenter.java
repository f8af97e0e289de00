package presenter;

import com.google.gson.Gson;

import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

import okhttp3.ResponseBody;

import te.ConfirmListener;

/**
 * The dashboard's home presenter: once the notifications have been seen, every one of them is
 * marked read and the unread badge goes away.
 */
public class DashboardPresenter extends BasePresenter<ConfirmListener> {

    private final ApiService2 api;

    /**
     * The Gson argument is not kept; only the API is used.
     */
    public DashboardPresenter(ApiService2 api, Gson gson) {
        this.api = api;
    }

    public void refresh() {
        disposables.add(api.markAllNotificationsRead().subscribeWith(new ApiObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                // The response body is not read; success alone clears the badge.
                getView().hideNavigation();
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
