/*
 * Sends a code to the server with verifyCode and routes the outcome to the attached view: a
 * returned account moves the view to password creation along with the same code, and an error
 * shows its result message.
 */
package activation;

import app.feedback.Account;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;

import com.google.gson.Gson;

import mvp.BasePresenter;

/**
 * Checks an activation or recovery code with the server, which answers the account it was issued
 * for.
 */
public class ActivationPresenter extends BasePresenter<ActivationView> {

    private final ApiService2 api;

    public ActivationPresenter(ApiService2 api, Gson parser) {
        this.api = api;
    }

    public void submitCode(final String code) {
        ApiObserver<Account> observer = new ApiObserver<Account>() {
            @Override
            protected void onSuccess(Account account) {
                getView().navigateToCreatePassword(account, code);
            }

            @Override
            protected void showError(Result error) {
                getView().showErrorMessage(error.getResultMessage());
            }
        };

        // Adding the subscription to the inherited disposables keeps hold of it so it can be
        // disposed along with the others.
        disposables.add(api.verifyCode(code).subscribeWith(observer));
    }
}
