package password;

import app.feedback.AuthToken;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;
import app.staff.requests.PasswordResetRequest;

import com.google.gson.Gson;

import mvp.BasePresenter;

import session.SessionManager2;

/**
 * Sets the password of the account a code was issued for; the server answers with the token of a
 * new session, which is stored so the user is signed in.
 */
public class CreatePasswordPresenter extends BasePresenter<CreatePasswordView> {

    private final ApiService2 api;
    private final SessionManager2 tokenStore;

    public CreatePasswordPresenter(ApiService2 api, Gson parser, SessionManager2 tokenStore) {
        this.api = api;
        this.tokenStore = tokenStore;
    }

    /**
     * code is the activation or recovery code the account was issued; the password is sent as
     * typed.
     */
    public void submitPassword(String password, String code) {
        PasswordResetRequest request = PasswordResetRequest.builder()
                .code(code).password(password).build();

        ApiObserver<AuthToken> observer = new ApiObserver<AuthToken>() {
            @Override
            protected void onSuccess(AuthToken token) {
                // Stored before finishPasswordSetup, so the screen that follows finds the user
                // signed in.
                tokenStore.saveAuthToken(token);
                getView().finishPasswordSetup();
            }

            @Override
            protected void showError(Result error) {
                // The server refuses a password it finds too weak, or a code that has expired.
                getView().showPasswordError(error.getResultMessage());
            }
        };

        disposables.add(api.setPassword(request).subscribeWith(observer));
    }
}
