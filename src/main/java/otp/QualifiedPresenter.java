package otp;

import app.feedback.AuthToken;
import app.feedback.Result;
import app.network.ApiObserver;
import app.network.ApiService2;
import app.staff.requests.ContactRequest;
import app.staff.requests.ValidateOtpRequest;

import com.google.gson.Gson;

import mvp.BasePresenter;

import okhttp3.ResponseBody;

import session.SessionManager2;

/**
 * Completes a sign-in that asked for a one-time code: checks the code sent to the phone and stores
 * the token the server answers with, or has a new code sent.
 */
public class QualifiedPresenter extends BasePresenter<OtpView> {

    /**
     * The reason given to the server when a new code is asked for.
     */
    private static final String RESEND_REASON = "sms";

    private final ApiService2 api;
    private final SessionManager2 tokenStore;

    public QualifiedPresenter(ApiService2 api, Gson parser, SessionManager2 tokenStore) {
        this.api = api;
        this.tokenStore = tokenStore;
    }

    public void validateOtp(String otp) {
        // otp is sent as typed; OtpFragment sends it only at its full length.
        ValidateOtpRequest request = ValidateOtpRequest.builder().otp(otp).build();

        ApiObserver<AuthToken> observer = new ApiObserver<AuthToken>() {
            @Override
            protected void onSuccess(AuthToken token) {
                // The token is stored before the view is told, so what opens next already has it.
                tokenStore.saveAuthToken(token);
                getView().onOtpValidated();
            }

            @Override
            protected void showError(Result error) {
                getView().showOtpError(error.getResultMessage());
            }
        };

        disposables.add(api.validateOtp(request).subscribeWith(observer));
    }

    public void resendCode(String phoneNumber) {
        // phoneNumber is the number the first code went to.
        ContactRequest request = ContactRequest.builder()
                .reason(RESEND_REASON).phoneNumber(phoneNumber).build();

        // The call yields a Retrofit Result, so a network failure arrives in onSuccess as a Result
        // without a response, not in showError.
        ApiObserver<retrofit2.adapter.rxjava2.Result<ResponseBody>> observer =
                new ApiObserver<retrofit2.adapter.rxjava2.Result<ResponseBody>>() {
            @Override
            protected void onSuccess(retrofit2.adapter.rxjava2.Result<ResponseBody> result) {
                // Without a response (no connection) nothing is shown, as for the login.
                if (result.response() != null) {
                    getView().onOtpResent();
                }
            }

            @Override
            protected void showError(Result error) {
                // The typed code is cleared here as well, as after a wrong code.
                getView().showOtpError(error.getResultMessage());
            }
        };

        disposables.add(api.resendCode(request).subscribeWith(observer));
    }
}
