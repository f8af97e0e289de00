package app.auth;

import api.ApiObserver;
import api.ApiService2;
import feedback.ApiError;

import json.JsonParser;

import mvp.BasePresenter;

import okhttp3.ResponseBody;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    private final ApiService2 api;
    private final JsonParser parser;

    public ResetPasswordPresenter(ApiService2 api, JsonParser parser) {
        this.api = api;
        this.parser = parser;
    }

    public void resetPassword(final String email) {

        // The observer is built with the current view so it can report back to it.
        ApiObserver<ResponseBody> observer = new ApiObserver<ResponseBody>(getView()) {
            @Override
            protected void onError(ApiError error) {
                // Shows the server's result message rather than a generic error text.
                getView().showError(error.getResultMessage());
            }

            @Override
            protected void onSuccess(ResponseBody body) {
                getView().showSuccess();
            }

            @Override
            public void onComplete() {
                 getView().showSuccess();
                 super.onComplete();
            }
        };

        // Registering the subscription lets the presenter dispose of an in-flight request together
        // with its other work.
        disposables.add(api.resetPassword(email).subscribeWith(observer));
    }

}
