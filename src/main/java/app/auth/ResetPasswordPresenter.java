/*
 * Requests a password-recovery email. resetPassword calls forgotPassword on ApiService2, and an
 * ApiObserver built with the current view reports the outcome through onRecoveryError or
 * showSuccess. Unlike login, this flow does not toggle a loading indicator itself.
 */
package app.auth;

import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import com.google.gson.Gson;

import mvp.BasePresenter;

import okhttp3.ResponseBody;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    private final ApiService2 api;
    private final Gson parser;

    public ResetPasswordPresenter(ApiService2 api, Gson parser) {
        this.api = api;
        this.parser = parser;
    }

    public void resetPassword(final String email) {

        ApiObserver<ResponseBody> observer = new ApiObserver<ResponseBody>(getView()) {
            @Override
            protected void showError(Result error) {
                getView().onRecoveryError(error.getResultMessage());
            }

            @Override
            protected void onSuccess(ResponseBody body) {
                getView().showSuccess();
            }

            @Override
            public void onComplete() {
                 super.onComplete();
            }
        };

        // The subscription is kept in the inherited disposables, as in the login flow.
        disposables.add(api.forgotPassword(email).subscribeWith(observer));
    }

}
