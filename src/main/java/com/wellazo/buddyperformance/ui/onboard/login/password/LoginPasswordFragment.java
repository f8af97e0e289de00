/*
 * Runs the password step of login for an email fixed when the fragment is created. readArguments
 * stores that email, and the password typed into the onboard edit text goes with it to
 * passwordPresenter.login. showLoginResult then opens OTP verification or leaves the dashboard
 * step to otpPresenter. The forget-password link sends the same email to recoveryPresenter, and
 * showSuccess opens the activation code screen. LoginPasswordFragmentSetters fills the four
 * dependency fields, which must be set before onViewCreated attaches all three presenters;
 * onDestroyView detaches them.
 */
package com.wellazo.buddyperformance.ui.onboard.login.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.onboard.activationcode.ActivationCodeActivity;
import com.wellazo.buddyperformance.ui.onboard.login.otp.OtpActivity;
import com.wellazo.buddyperformance.view.SimpleToolbar;
import com.wellazo.buddyperformance.view.onboardedittextview.OnBoardEditTextView;

import base.BaseFragment;

import session.SessionManager;

import views.ContentViewFinder;

import onboardaction.OnBoardActionListener;

import app.auth.LoginPresenter;
import app.auth.LoginView;
import app.auth.ResetPasswordPresenter;
import app.auth.ResetPasswordView;

import app.feedback.PhoneVerification;

import utils.KeyboardUtils;
import util.Snackbars;

import screens.SplashPresenter;
import screens.SplashView;

public class LoginPasswordFragment extends BaseFragment
        implements LoginView, ResetPasswordView, SplashView, OnBoardActionListener {
    private static final String ARG_EMAIL = "arg_email";

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.view_on_board_edit_text)
    OnBoardEditTextView onBoardEditTextView;
    @BindView(R.id.text_forget_password)
    AppCompatTextView textForgetPassword;
    /**
     * ButterKnife does not bind these four fields; LoginPasswordFragmentSetters writes them. If
     * one is null, onViewCreated, setupToolbar or onDestroyView fails on it.
     */
    LoginPresenter passwordPresenter;
    ResetPasswordPresenter recoveryPresenter;
    SessionManager featureChecker;
    SplashPresenter otpPresenter;
    private String email;

    /**
     * Runs from onViewCreated after binding, so the toolbar and the link already exist. When
     * recovery is disabled the link is removed from the layout; otherwise its visibility stays as
     * inflated.
     */
    private void setupToolbar() {
        toolbar.setLeftIconOnClickListener(this::closeScreen);
        if (featureChecker.isPasswordRecoveryDisabled()) {
            textForgetPassword.setVisibility(View.GONE);
        }
    }

    private void closeScreen(View view) {
        getActivity().finish();
    }

    public static LoginPasswordFragment newInstance(String email) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_EMAIL, email);

        LoginPasswordFragment fragment = new LoginPasswordFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void readArguments() {
        email = getArguments().getString(ARG_EMAIL);
    }

    @Override
    public void onLoginError(String message) {
        Snackbars.error(ContentViewFinder.getContentView(getActivity()), message).show();
    }

    @OnClick(R.id.text_forget_password)
    public void forgetPasswordClicked() {
        KeyboardUtils.hideKeyboard(getActivity(), onBoardEditTextView.editText);
        // Resets the password for the email from the arguments, not for anything typed on this
        // screen.
        recoveryPresenter.resetPassword(email);
    }

    @Override
    public void onRecoveryError(String errorMessage) {
        Snackbars.error(ContentViewFinder.getContentView(getActivity()), errorMessage).show();
    }

    @Override
    public void showError(String errorMessage) {
        Snackbars.error(ContentViewFinder.getContentView(getActivity()), errorMessage).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenters are detached before super.onDestroyView, so none of them reports to this
        // fragment while its views are torn down.
        passwordPresenter.detachView();
        recoveryPresenter.detachView();
        otpPresenter.detachView();
        onBoardEditTextView.removeTextWatcher();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        passwordPresenter.attachView(this);
        recoveryPresenter.attachView(this);
        otpPresenter.attachView(this);
        onBoardEditTextView.setOnBoardActionView(this);
        setupToolbar();
    }

    @Override
    public void showLoginResult(boolean isOtpPresent, PhoneVerification phoneVerificationResponse) {
        // When isOtpPresent is true, the phone verification data goes to OtpActivity; otherwise
        // the dashboard step goes to otpPresenter.openDashboard and is not started here.
        if (isOtpPresent) {
            startActivity(OtpActivity.createIntent(requireActivity(), phoneVerificationResponse));
        } else {
            otpPresenter.openDashboard();
        }
    }

    @OnEditorAction(R.id.edit_text)
    public boolean passwordDoneClicked() {
        if (onBoardEditTextView.isValid()) {
            onInputSubmitted(onBoardEditTextView.getEditText());
        }
        return true;
    }

    @Override
    public void showSuccess() {
        // Opens the activation code screen with the email, no token and true as the last argument;
        // the username step passes false there.
        startActivity(ActivationCodeActivity.createIntent(getActivity(), email, null, true));
    }

    @Override
    public void onInputSubmitted(String password) {
        KeyboardUtils.hideKeyboard(getActivity(), onBoardEditTextView.editText);
        // Reached from passwordDoneClicked and, through the listener registered in onViewCreated,
        // from the edit text itself.
        passwordPresenter.login(email, password);
    }

    @Override
    public void navigateToDashboard() {
        startActivity(DashboardActivity.createIntent(getActivity()));
    }

    /**
     * While a login or recovery request runs the input is disabled, so it cannot be sent twice.
     */
    @Override
    public void showLoading(boolean loading) {
        onBoardEditTextView.editText.setEnabled(!loading);
    }
}
