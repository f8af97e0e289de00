/*
 * Sends the current and the new password as a ChangePassword request. On success, the returned
 * AuthToken is written to SessionManager2 before the view hears of it. On failure, the error's
 * result message goes to the view's showMessage.
 */
package password;

import com.google.gson.Gson;

import app.feedback.AuthToken;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;
import app.staff.requests.ChangePassword;

import mvp.BasePresenter;

import session.SessionManager2;

/**
 * Changes the password on the server; the server answers with a new token, which replaces the
 * stored one.
 */
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {

    private final ApiService2 api;
    private final SessionManager2 tokenStore;

    public ChangePasswordPresenter(ApiService2 api, Gson gson, SessionManager2 tokenStore) {
        this.api = api;
        this.tokenStore = tokenStore;
    }

    public void changePassword(String currentPassword, String newPassword) {
        ChangePassword request = ChangePassword.builder()
                .currentPassword(currentPassword)
                .newPassword(newPassword)
                .build();
        disposables.add(api.changePassword(request).subscribeWith(new ApiObserver<AuthToken>() {
            @Override
            protected void onSuccess(AuthToken authToken) {
                // The token is saved first, so the stored token is already the new one when
                // onPasswordChanged runs.
                tokenStore.saveAuthToken(authToken);
                getView().onPasswordChanged();
            }

            /**
             * A wrong current password comes back with the server's message.
             */
            @Override
            protected void showError(Result error) {
                // A null error result is dropped without telling the view.
                if (error != null) {
                    getView().showMessage(error.getResultMessage());
                }
            }
        }));
    }
}
