package signup;

import app.network.ApiObserver;
import app.network.ApiService2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import mvp.BasePresenter;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * Checks an e-mail address with the server, which answers whether the account has a password and
 * sends a new activation code to an account that has none yet.
 */
public class SignupPresenter extends BasePresenter<SignupView> {

    private final ApiService2 api;
    private final Gson parser;

    public SignupPresenter(ApiService2 api, Gson parser) {
        this.api = api;
        this.parser = parser;
    }

    public void resendCode(final String email) {
        // The e-mail is captured so the view gets back the address it checked.
        ApiObserver<Result<ResponseBody>> observer = new ApiObserver<Result<ResponseBody>>() {
            @Override
            protected void onSuccess(Result<ResponseBody> result) {
                Response<ResponseBody> response = result.response();
                // Without a response (no connection) nothing is shown, as for the login.
                if (response != null) {
                    // Expects a JSON object with a boolean has_password field.
                    JsonObject account = parser.fromJson(response.body().charStream(), JsonObject.class);
                    getView().onCodeChecked(account.get("has_password").getAsBoolean(), email);
                }
            }

            @Override
            protected void showError(app.feedback.Result error) {
                getView().showResendError(error.getResultMessage());
            }
        };

        // Disposed with the presenter's other calls.
        disposables.add(api.checkEmail(email).subscribeWith(observer));
    }
}
