/*
 * Fetches one page of notifications through ApiService2, decodes the page's JSON with Gson and
 * passes the messages, last page number and total count to the attached view. Each subscription is
 * added to the presenter's disposables so it ends with them. Failures reported inside the Result
 * wrapper and errors passed to showError both reach the view as messages.
 */
package xe;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.feedback.Message;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

/**
 * Loads the user's notifications page by page. The server answers
 * {"notifications": [...], "last_page", "total_count"}.
 */
public class NotificationListPresenter extends BasePresenter<NotificationListView> {

    private final ApiService2 api;
    private final Gson gson;

    public NotificationListPresenter(ApiService2 api, Gson gson) {
        this.api = api;
        this.gson = gson;
    }

    public void loadNotifications(int employeeId, int page, int pageSize) {
        disposables.add(api.getNotificationList(page, pageSize, employeeId)
                .subscribeWith(new ApiObserver<retrofit2.adapter.rxjava2.Result<JsonElement>>() {
                    @Override
                    protected void onSuccess(retrofit2.adapter.rxjava2.Result<JsonElement> result) {
                        // Retrofit's Result carries a network or conversion failure instead of
                        // signalling it, so isError must be checked before response() is read.
                        if (result.isError()) {
                            getView().showErrorMessage(result.error().getMessage());
                            return;
                        }
                        JsonObject body = result.response().body().getAsJsonObject();
                        // The TypeToken keeps the generic element type, so Gson builds Message
                        // objects rather than plain maps.
                        ArrayList<Message> notifications = gson.fromJson(body.get("notifications"),
                                new TypeToken<ArrayList<Message>>() {}.getType());
                        getView().onDataLoaded(notifications, body.get("last_page").getAsInt(),
                                body.get("total_count").getAsInt());
                    }

                    @Override
                    protected void showError(Result error) {
                        // A null error carries no message, so nothing is shown.
                        if (error != null) {
                            getView().showErrorMessage(error.getResultMessage());
                        }
                    }
                }));
    }
}
