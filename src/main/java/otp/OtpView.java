package otp;

/**
 * The one-time-code screen while a code is checked or a new one is asked for.
 */
public interface OtpView {
    /**
     * The code is right and the token of the new session is stored.
     */
    void onOtpValidated();

    /**
     * A new code was asked for, and the request answered.
     */
    void onOtpResent();

    void showOtpError(String message);
}
