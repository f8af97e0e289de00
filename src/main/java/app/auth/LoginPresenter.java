/*
 * Runs the sign-in flow for the login screen. login sends the credentials through ApiService2, and
 * an anonymous ApiObserver routes the outcome back to the LoginView. The x-result-code response
 * header decides that outcome: code 0 stores the returned token in the session, and code 702 asks
 * for phone verification. Loading is shown before the request and cleared on error or on
 * completion.
 */
package app.auth;

import app.network.ApiObserver;
import app.network.ApiService2;
import app.feedback.AuthToken;
import app.feedback.PhoneVerification;
import app.staff.requests.LoginInput;
import session.SessionManager;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import mvp.BasePresenter;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public class LoginPresenter extends BasePresenter<LoginView> {

    private final ApiService2 api;
    private final Gson parser;
    private SessionManager session;

    public LoginPresenter(ApiService2 apiService, Gson jsonParser, SessionManager sessionManager) {
        this.api = apiService;
        this.parser = jsonParser;
        this.session = sessionManager;
    }

    public void login(final String username, final String password) {
        // The username is sent as the email field of the request.
        LoginInput loginInput = LoginInput.builder()
                .email(username).password(password).build();

        getView().showLoading(true);

        ApiObserver<Result<AuthToken>> observer = new ApiObserver<Result<AuthToken>>() {
            @Override
            protected void showError(app.feedback.Result error) {
                // Loading is cleared here as well as in onComplete, so the error path does not
                // depend on onComplete running.
                getView().showLoading(false);
                getView().onLoginError(error.getResultMessage());
            }

            @Override
            protected void onSuccess(Result<AuthToken> result) {
                Response<AuthToken> response = result.response();
                // Retrofit's Result has no response when the call failed before an HTTP response
                // arrived; the view then gets no login result.
                if (response != null) {
                    boolean requireOtp = false;
                    String resultCode = response.headers().get("x-result-code");

                    // A code other than 0 or 702, or a missing header, leaves requireOtp false and
                    // verification null, and no session is saved.
                    if ("0".equals(resultCode)) {

                        session.save(response.body());

                    } else if ("702".equals(resultCode)){
                        requireOtp = true;
                    }
                    PhoneVerification verification = null;
                    if (requireOtp) {
                        // the result message header carries the URL-encoded verification data as JSON
                        String resultMesssage = null;
                        try {
                            String header = response.headers().get("x-result-message");
                            // UTF-8 is a charset every Java platform must support, so the catch
                            // below is not expected to run.
                            resultMesssage = URLDecoder.decode(header, "UTF-8" );
                            verification = parser.fromJson(resultMesssage, PhoneVerification.class);

                        } catch ( UnsupportedEncodingException e) {
                            throw new AssertionError("UTF-8 not supported");
                        }
                    }

                    // Sent for every non-null response, so a plain success arrives as (false,
                    // null), the same as an unrecognised code.
                    getView().showLoginResult(requireOtp, verification);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().showLoading(false);
            }
        };

        // subscribeWith returns the observer itself, which is kept in the inherited disposables.
        disposables.add(api.login(loginInput).subscribeWith(observer));
    }
}
