/*
 * Lets a user enter or receive an activation code and routes the outcome. Arguments written by
 * newInstance are read into email, code and the forgot-password flag. onViewCreated attaches three
 * presenters, which call back through the view methods here, and onDestroyView detaches them and
 * disposes pending work. A submitted code, whether typed or prefilled, goes to
 * activationPresenter.submitCode, while the resend button goes to the reset-password or signup
 * presenter depending on the flag. Outcomes lead to the password login screen, the create-password
 * screen or a snackbar.
 */
package com.wellazo.buddyperformance.ui.onboard.activationcode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.onboard.createpassword.CreatePasswordActivity;
import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordActivity;
import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserActivity;
import com.wellazo.buddyperformance.view.SimpleToolbar;
import com.wellazo.buddyperformance.view.onboardedittextview.OnBoardEditTextView;

import app.feedback.Account;

import onboardaction.OnBoardActionListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import base.BaseFragment;

import activation.ActivationPresenter;
import activation.ActivationView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.auth.ResetPasswordPresenter;
import app.auth.ResetPasswordView;

import signup.SignupPresenter;
import signup.SignupView;

import xf.DisposableUtils;
import utils.KeyboardUtils;
import util.Snackbars;

import views.ContentViewFinder;

public class ActivationCodeFragment extends BaseFragment implements OnBoardActionListener, ActivationView, SignupView, ResetPasswordView {

    @BindView(R.id.button_resend)
    AppCompatButton buttonResend;

    @BindView(R.id.view_on_board_edit_text)
    OnBoardEditTextView onBoardEditTextView;

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    /**
     * These presenters are set from outside through ActivationCodeFragmentInjector and must be
     * present before onViewCreated, which attaches them.
     */
    ActivationPresenter activationPresenter;
    SignupPresenter signupPresenter;
    ResetPasswordPresenter forgotPasswordPresenter;

    private String email;

    private String code;

    private boolean isStartFromForgotPassword;

    /**
     * Holds the auto-submit timer so that onDestroyView can cancel it; otherwise the delayed
     * submit could run after the views are unbound.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        // These keys must match the ones written in newInstance.
        email = arguments.getString("arg_email");
        code = arguments.getString("arg_code");
        isStartFromForgotPassword = arguments.getBoolean("arg_is_start_from_forgot_password", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activation_code, container, false);
        // Binding fills the @BindView fields and wires the resend click and the editor action
        // through the generated binding class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenters are attached before setupViews, so the delayed auto-submit, which calls
        // activationPresenter, finds it attached.
        activationPresenter.attach(this);
        signupPresenter.attach(this);
        forgotPasswordPresenter.attach(this);
        onBoardEditTextView.setOnBoardActionView(this);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        // Detaching and disposing happen before super, so no presenter callback or pending
        // auto-submit reaches views that are being released.
        activationPresenter.detach();
        signupPresenter.detach();
        forgotPasswordPresenter.detach();
        onBoardEditTextView.removeTextWatcher();
        DisposableUtils.dispose(disposables);
        super.onDestroyView();
    }

    private void setupViews() {
        toolbar.setLeftIconOnClickListener(this::onToolbarBackClicked);
        // A prefilled code, for example one passed from an activation link, is shown and then
        // submitted without any user action; a null code leaves the field for typing.
        if (code != null) {
            onBoardEditTextView.editText.setText(code);
            // Submit the prefilled code automatically after a short delay.
            Disposable disposable = Observable.interval(1L, TimeUnit.SECONDS)
                    .take(2L)
                    .ignoreElements()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(() -> {
                        // interval emits at 1 s and at 2 s, and take(2) completes after the second
                        // tick, so this runs on the main thread about two seconds after the views
                        // are set up.
                        autoSubmitCode();
                    })
                    .subscribe();
            disposables.add(disposable);
        }
    }

    @Override
    public void onCodeChecked(boolean existingUser, String email) {
        // When existingUser is true the user goes to password login for that email; otherwise only
        // the confirmation-code snackbar is shown and the screen stays open.
        if (existingUser) {
            startActivity(LoginPasswordActivity.newIntent(getActivity(), email));
        } else {
            String message = getString(R.string.Common_Message_ConfirmationCode, email);
            Snackbars.showInfo(ContentViewFinder.find(getActivity()), message).show();
        }
    }

    @Override
    public void navigateToCreatePassword(Account verificationResult, String code) {
        // Both the account result and the submitted code are passed on; CreatePasswordFragment
        // later sends that code together with the new password.
        startActivity(CreatePasswordActivity.createIntent(getActivity(), verificationResult, code));
    }

    @Override
    public void showResendError(String message) {
        Snackbars.showError(ContentViewFinder.find(getActivity()), message).show();
        // Resend is made visible again after an error so the user can retry.
        buttonResend.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button_resend)
    public void resendClicked() {
        KeyboardUtils.hideKeyboard(getActivity(), onBoardEditTextView.editText);
        // Both branches need an email; without one, as when the screen is opened from a link, the
        // activity is closed and the username login screen is opened instead.
        if (isStartFromForgotPassword) {
            if (email == null) {
                getActivity().finish();
                startActivity(LoginUserActivity.newIntent(getActivity(), 1));
            } else {
                // The forgot-password path requests a new recovery code; showLoading disables
                // resend while that request runs.
                forgotPasswordPresenter.resetPassword(email);
            }
        } else {
            if (email == null) {
                getActivity().finish();
                startActivity(LoginUserActivity.newIntent(getActivity(), 1));
            } else {
                // The signup path asks for the activation code to be sent again to the same email.
                signupPresenter.resendCode(email);
            }
        }
    }

    @Override
    public void showSuccess() {
        String message = getString(R.string.Common_Message_ConfirmationCode, email);
        Snackbars.showInfo(ContentViewFinder.find(getActivity()), message).show();
    }

    @OnEditorAction(R.id.edit_text)
    public boolean activationDoneClicked() {
        // Only a valid entry is submitted, but true is returned in both cases so the keyboard
        // action is always consumed.
        if (onBoardEditTextView.isValid()) {
            onInputSubmitted(onBoardEditTextView.getEditText());
        }
        return true;
    }

    @Override
    public void onInputSubmitted(String code) {
        KeyboardUtils.hideKeyboard(getActivity(), onBoardEditTextView.editText);
        // This is the shared path for typed codes, the editor action and the auto-submitted code.
        activationPresenter.submitCode(code);
    }

    @Override
    public void showErrorMessage(String message) {
        Snackbars.showError(ContentViewFinder.find(getActivity()), message).show();
    }

    /**
     * The argument keys must match those read in readArguments.
     */
    public static ActivationCodeFragment newInstance(String email, String initialCode, boolean isStartFromForgotPassword) {
        Bundle args = new Bundle();
        args.putString("arg_email", email);
        args.putString("arg_code", initialCode);
        args.putBoolean("arg_is_start_from_forgot_password", isStartFromForgotPassword);
        ActivationCodeFragment fragment = new ActivationCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * It is declared to throw so that it can be called from the RxJava completion action, which is
     * allowed to throw checked exceptions.
     */
    private void autoSubmitCode() throws Exception {
        onInputSubmitted(onBoardEditTextView.getEditText());
    }

    @Override
    public void onRecoveryError(String message) {
        Snackbars.showError(ContentViewFinder.find(getActivity()), message).show();
    }

    private void onToolbarBackClicked(View v) {
        getActivity().finish();
    }

    /**
     * While a new recovery code is asked for, resend cannot be tapped again.
     */
    @Override
    public void showLoading(boolean loading) {
        buttonResend.setEnabled(!loading);
    }
}
