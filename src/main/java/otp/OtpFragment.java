/*
 * Drives two presenters. QualifiedPresenter checks the typed code or has a new one sent, and
 * reports through OtpView; SplashPresenter takes over once the code is accepted, and its
 * SplashView callbacks are navigateToDashboard and showError. The PhoneVerification given to
 * newInstance travels in the arguments Bundle and supplies the phone number, both for the message
 * and for a resend. Both presenters are attached in onViewCreated and detached in onDestroyView,
 * so their pending requests are disposed along with the view.
 */
package otp;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.view.PinEntryEditText;

import app.feedback.PhoneVerification;

import base.BaseFragment;

import screens.SplashPresenter;
import screens.SplashView;

import util.Snackbars;

import views.ContentViewFinder;

import watcher.SimpleTextWatcher;

/**
 * The one-time-code step of a sign-in: the code sent to the phone is checked as soon as all its
 * digits are typed; once it is right, the profile is loaded and the dashboard opens.
 */
public class OtpFragment extends BaseFragment implements OtpView, SplashView {
    /**
     * The key under which newInstance stores the PhoneVerification and under which readArguments
     * reads it back.
     */
    private static final String ARG_OTP_INFO = "arg_otp_info";

    /**
     * Assigned through QualifiedActivityInjector before the view is created.
     */
    SplashPresenter interactor;
    /**
     * Checks the code and asks for new ones; its results come back through the OtpView methods
     * below.
     */
    QualifiedPresenter presenter;

    private PhoneVerification otpInfo;
    private PinEntryEditText pinEntry;
    /**
     * Kept in a field so that onDestroyView can remove the same watcher instance it added.
     */
    private SimpleTextWatcher codeWatcher;

    public static OtpFragment newInstance(PhoneVerification otpInfo) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_OTP_INFO, otpInfo);

        OtpFragment fragment = new OtpFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void readArguments() {
        // onViewCreated and the resend button both read the phone number from otpInfo, so it must
        // be set before the view is created.
        otpInfo = getArguments().getParcelable(ARG_OTP_INFO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_otp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before the watcher and the button are wired, so a result from typing or
        // resending already finds a view.
        interactor.attachView(this);
        presenter.attachView(this);

        TextView message = view.findViewById(R.id.text_otp_message);
        message.setText(getString(R.string.Otp_Message_CodeSent, otpInfo.getPhoneNumber()));

        // The code is validated only at exactly this length. With a length of 6, typing the sixth
        // digit sends one validateOtp call. Deleting a digit and typing it again sends another.
        // Clearing the field to length 0 sends none.
        final int codeLength = getResources().getInteger(R.integer.otp_length);
        pinEntry = view.findViewById(R.id.pin_entry);
        codeWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == codeLength) {
                    presenter.validateOtp(editable.toString());
                }
            }
        };
        pinEntry.addTextChangedListener(codeWatcher);

        // The resend goes to the same phone number that the message shows.
        view.findViewById(R.id.button_resend).setOnClickListener(v -> presenter.resendCode(otpInfo.getPhoneNumber()));
    }

    @Override
    public void onDestroyView() {
        // BasePresenter.detachView drops the view and clears the subscriptions, so answers that
        // arrive late are not delivered to a destroyed view.
        interactor.detachView();
        presenter.detachView();
        pinEntry.removeTextChangedListener(codeWatcher);
        super.onDestroyView();
    }

    @Override
    public void onOtpValidated() {
        // The code is right and the token is stored; the next step is left to SplashPresenter.
        interactor.openDashboard();
    }

    @Override
    public void onOtpResent() {
        // Clearing the field lets the new code be typed from the start. The empty text is shorter
        // than the code length, so it triggers no validation.
        pinEntry.setText("");
        String message = getString(R.string.Otp_Message_CodeSent, otpInfo.getPhoneNumber());
        Snackbars.info(ContentViewFinder.find(getActivity()), message).show();
    }

    /**
     * The typed code is cleared so the user can type it again.
     */
    @Override
    public void showOtpError(String message) {
        pinEntry.setText("");
        Snackbars.error(ContentViewFinder.find(getActivity()), message).show();
    }

    @Override
    public void navigateToDashboard() {
        // Starts DashboardActivity from the current activity; this fragment does not finish that
        // activity.
        startActivity(DashboardActivity.createIntent(getActivity()));
    }

    @Override
    public void showError(String error) {
        // Unlike showOtpError, this leaves the typed code in place.
        Snackbars.error(ContentViewFinder.find(getActivity()), error).show();
    }
}
