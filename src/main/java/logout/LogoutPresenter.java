package logout;

import com.google.gson.Gson;

import java.io.IOException;

import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import mvp.BasePresenter;

import okhttp3.ResponseBody;

/**
 * Ends the session on the server. The stored session is cleared by the login screen the view
 * opens next.
 */
public class LogoutPresenter extends BasePresenter<TabListener> {

    private final ApiService2 api;
    private final Gson gson;

    public LogoutPresenter(ApiService2 api, Gson gson) {
        this.api = api;
        this.gson = gson;
    }

    public void logout() {
        disposables.add(api.logout().subscribeWith(new ApiObserver<ResponseBody>() {
            @Override
            protected void onSuccess(ResponseBody body) {
                // The message may be null when the body is empty or cannot be read; the view is
                // told in either case.
                getView().onLogout(readMessage(body));
            }

            /**
             * A refused logout means the server no longer knows the session.
             */
            @Override
            protected void showError(Result error) {
                getView().onSessionExpired();
            }
        }));
    }

    /**
     * The body is the server's {result_code, result_message}; null when there is none.
     */
    private String readMessage(ResponseBody body) {
        try {
            // body.string() reads and closes the body, so it can be read only once. An empty body
            // parses to null.
            Result result = gson.fromJson(body.string(), Result.class);
            return result != null ? result.getResultMessage() : null;
        } catch (IOException e) {
            // A body that cannot be read gives no message; the logout still counts as done.
            return null;
        }
    }
}
