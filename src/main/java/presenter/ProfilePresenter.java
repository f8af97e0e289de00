/*
 * Asks the server for an employee's unread notification count and passes the result to the view's
 * tab routing. A failure that carries a Result shows its message; a null Result shows nothing.
 */
package presenter;

import com.google.gson.Gson;

import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

import te.ToolbarListener;

/**
 * Reloads the signed-in employee's counters: the number of unread notifications shown on the
 * notifications tab.
 */
public class ProfilePresenter extends BasePresenter<ToolbarListener> {

    private final ApiService2 api;

    public ProfilePresenter(ApiService2 api, Gson gson) {
        this.api = api;
    }

    public void loadProfile(int employeeId) {
        disposables.add(api.getNotificationCount(employeeId).subscribeWith(new ApiObserver<String>() {
            @Override
            protected void onSuccess(String numberOfNotifications) {
                // The count reaches the view as the server's text. No number is parsed here, so
                // whatever format the server sends is passed through.
                getView().handleTabRoute(numberOfNotifications);
            }

            @Override
            protected void showError(Result error) {
                if (error != null) {
                    getView().showErrorMessage(error.getResultMessage());
                }
            }
        }));
    }
}
