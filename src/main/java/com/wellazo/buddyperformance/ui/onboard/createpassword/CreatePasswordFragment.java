/*
 * Lets a user choose a password after activation. The account result and the activation code
 * arrive as arguments. A valid password entry is sent with the activation code to
 * createPasswordPresenter, whose outcome arrives through finishPasswordSetup, navigateToDashboard
 * or showPasswordError. finishPasswordSetup hands over to passwordSessionPresenter to open the
 * dashboard, and showError shows other errors in a snackbar.
 */
package com.wellazo.buddyperformance.ui.onboard.createpassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.view.SimpleToolbar;
import com.wellazo.buddyperformance.view.onboardedittextview.OnBoardEditTextView;

import app.feedback.Account;

import onboardaction.OnBoardActionListener;

import base.BaseFragment;

import password.CreatePasswordPresenter;
import password.CreatePasswordView;

import screens.SplashPresenter;
import screens.SplashView;

import utils.KeyboardUtils;
import util.Snackbars;

import views.ContentViewFinder;

public class CreatePasswordFragment extends BaseFragment implements CreatePasswordView, SplashView, OnBoardActionListener {

    @BindView(R.id.view_on_board_edit_text)
    OnBoardEditTextView onBoardEditTextView;

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    /**
     * These presenters are set through CreatePasswordFragmentInjector, and both must be present
     * before onViewCreated attaches them.
     */
    CreatePasswordPresenter createPasswordPresenter;
    SplashPresenter passwordSessionPresenter;

    private Account verificationCode;

    private String activationCode;

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        // The keys must match newInstance; the activation code is the one ActivationCodeFragment
        // passed on.
        verificationCode = (Account) arguments.getParcelable("arg_verification_code");
        activationCode = arguments.getString("arg_code");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenters are attached after binding so their callbacks can reach the bound views, and
        // they are detached in onDestroyView before super.
        createPasswordPresenter.attach(this);
        passwordSessionPresenter.attach(this);
        onBoardEditTextView.setOnBoardActionView(this);
        setupToolbar();
    }

    @Override
    public void onDestroyView() {
        createPasswordPresenter.detach();
        passwordSessionPresenter.detach();
        onBoardEditTextView.removeTextWatcher();
        super.onDestroyView();
    }

    private void setupToolbar() {
        toolbar.setLeftIconOnClickListener(this::onToolbarBackClicked);
    }

    @Override
    public void finishPasswordSetup() {
        // Completion is delegated to the second presenter rather than navigating here directly.
        passwordSessionPresenter.openDashboard();
    }

    @OnEditorAction(R.id.edit_text)
    public boolean passwordDoneClicked() {
        // Invalid input is ignored, and true consumes the keyboard action in both cases.
        if (onBoardEditTextView.isValid()) {
            onInputSubmitted(onBoardEditTextView.getEditText());
        }
        return true;
    }

    @Override
    public void onInputSubmitted(String password) {
        KeyboardUtils.hideKeyboard(getActivity(), onBoardEditTextView.editText);
        // The activation code from the arguments is sent with each password submission.
        createPasswordPresenter.submitPassword(password, activationCode);
    }

    @Override
    public void navigateToDashboard() {
        startActivity(DashboardActivity.createIntent(getActivity()));
    }

    @Override
    public void showPasswordError(String message) {
        Snackbars.showError(ContentViewFinder.find(getActivity()), message).show();
    }

    public static CreatePasswordFragment newInstance(Account verificationCode, String activationCode) {
        Bundle args = new Bundle();
        // The keys must match readArguments; a null account or code is stored as null.
        args.putParcelable("arg_verification_code", verificationCode);
        args.putString("arg_code", activationCode);
        CreatePasswordFragment fragment = new CreatePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showError(String message) {
        Snackbars.showError(ContentViewFinder.find(getActivity()), message).show();
    }

    private void onToolbarBackClicked(View v) {
        getActivity().finish();
    }
}
