/*
 * Runs the email step of login. After onViewCreated attaches both presenters, openType from the
 * arguments decides whether the stored session, account and ApiCallAdapterFactory state is cleared
 * first and whether a session-ended message appears. A valid email from the onboard edit text goes
 * to loginPresenter.checkUser, and onCodeChecked then opens the password screen or the activation
 * code screen. LoginUserFragmentSetters injects the presenters and stores.
 */
package com.wellazo.buddyperformance.ui.onboard.login.username;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.onboard.activationcode.ActivationCodeActivity;
import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordActivity;
import com.wellazo.buddyperformance.view.onboardedittextview.OnBoardEditTextView;

import base.BaseFragment;

import data.AccountStorage;
import data.ApiCallAdapterFactory;
import session.SessionManager;

import views.ContentViewFinder;

import onboardaction.OnBoardActionListener;

import signup.SignupPresenter;
import signup.SignupView;
import loginuser.LoginUserPresenter;
import loginuser.LoginUserView;

import utils.KeyboardUtils;
import util.Snackbars;

public class LoginUserFragment extends BaseFragment implements SignupView, OnBoardActionListener, LoginUserView {
    private static final String ARG_OPEN_TYPE = "arg_open_type";

    /**
     * Plain login with nothing cleared; also the fallback in readArguments and LoginUserActivity
     * when no open type was given.
     */
    static final int OPEN_LOGIN_SCREEN = 1;
    // Clears the stored session state.
    static final int OPEN_CLEAR = 2;
    // Clears the stored session state and tells the user the session has ended.
    static final int OPEN_SESSION_END = 3;

    @BindView(R.id.view_on_board_edit_text)
    OnBoardEditTextView onBoardEditTextView;
    /**
     * LoginUserFragmentSetters fills these five fields. onViewCreated needs the presenters every
     * time, but the three stores only for OPEN_CLEAR or OPEN_SESSION_END.
     */
    SignupPresenter emailPresenter;
    LoginUserPresenter loginPresenter;
    ApiCallAdapterFactory cacheCleaner;
    AccountStorage accountCleaner;
    SessionManager sessionCleaner;
    private int openType;

    /**
     * Clears the session, then the account storage, then the ApiCallAdapterFactory, in that order.
     */
    private void clearState() {
        sessionCleaner.clear();
        accountCleaner.clear();
        cacheCleaner.clear();
    }

    public static LoginUserFragment newInstance(int openType) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_OPEN_TYPE, openType);

        LoginUserFragment fragment = new LoginUserFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void showSessionEndMessage() {
        // Uses an info snackbar, unlike the error snackbars elsewhere in this fragment.
        String message = getString(R.string.Common_Message_SessionEnd);
        Snackbars.info(ContentViewFinder.getContentView(getActivity()), message).show();
    }

    @Override
    public void showResendError(String message) {
        Snackbars.error(ContentViewFinder.getContentView(getActivity()), message).show();
    }

    @Override
    public void readArguments() {
        openType = getArguments().getInt(ARG_OPEN_TYPE, OPEN_LOGIN_SCREEN);
    }

    @OnEditorAction(R.id.edit_text)
    public boolean emailDoneClicked() {
        // Returns true whether or not the email was valid, so the editor action always counts as
        // handled; invalid input sends nothing.
        if (onBoardEditTextView.isValid()) {
            onInputSubmitted(onBoardEditTextView.getEditText());
        }
        return true;
    }

    @Override
    public void onCodeChecked(boolean hasPassword, String email) {
        // When hasPassword is true, the user goes to LoginPasswordActivity with the email.
        // Otherwise the activation code screen opens with the email, no token and false as the
        // last argument.
        if (hasPassword) {
            startActivity(LoginPasswordActivity.newIntent(getActivity(), email));
        } else {
            startActivity(ActivationCodeActivity.createIntent(getActivity(), email, null, false));
        }
    }

    @Override
    public void onUserCheckError(String message) {
        Snackbars.error(ContentViewFinder.getContentView(getActivity()), message).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Both presenters are detached before super.onDestroyView, so neither reports to this
        // fragment after its views go away.
        emailPresenter.detachView();
        loginPresenter.detachView();
        onBoardEditTextView.removeTextWatcher();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emailPresenter.attachView(this);
        loginPresenter.attachView(this);
        onBoardEditTextView.setOnBoardActionView(this);

        // Runs on every view creation, not only the first. Values other than the three constants
        // match no case and behave like OPEN_LOGIN_SCREEN. Example: openType 3 clears the session,
        // account and ApiCallAdapterFactory state, then shows the session-end message.
        switch (openType) {
            case OPEN_LOGIN_SCREEN:
                break;
            case OPEN_CLEAR:
                clearState();
                break;
            case OPEN_SESSION_END:
                clearState();
                showSessionEndMessage();
                break;
        }
    }

    @Override
    public void onEmailConfirmed(String email) {
        // A confirmed email goes to emailPresenter for a code resend, not to loginPresenter.
        emailPresenter.resendCode(email);
    }

    @Override
    public void onInputSubmitted(String email) {
        // Reached from emailDoneClicked and from the edit text's listener registered in
        // onViewCreated; the keyboard closes before the check is sent.
        KeyboardUtils.hideKeyboard(getActivity(), onBoardEditTextView.editText);
        loginPresenter.checkUser(email);
    }
}
