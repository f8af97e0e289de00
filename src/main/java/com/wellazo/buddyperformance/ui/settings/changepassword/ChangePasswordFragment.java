/*
 * Password-change screen where the user enters the current and new passwords. The fragment checks
 * that both are non-empty and passes them to ChangePasswordPresenter, which reports back through
 * onPasswordChanged or showMessage. Views are bound in onCreateView, the presenter is attached in
 * onViewCreated and detached in onDestroyView. The presenter must therefore be injected before the
 * view is created.
 */
package com.wellazo.buddyperformance.ui.settings.changepassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;

import base.BaseFragment;

import views.ContentViewFinder;

import password.ChangePasswordPresenter;
import password.ChangePasswordView;

import utils.KeyboardUtils;
import util.Snackbars;
import xf.StringUtils;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView {

    /**
     * Package-private so ChangePasswordInjector can assign it; it stays null until that runs.
     */
    ChangePasswordPresenter presenter;

    @BindView(R.id.toolbar) SimpleToolbar toolbar;
    @BindView(R.id.edit_current_password) AppCompatEditText editCurrentPassword;
    @BindView(R.id.edit_new_password) AppCompatEditText editNewPassword;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public void onPasswordChanged() {
        final String msg = getString(R.string.Common_Message_PasswordChanged);
        // Success and plain messages appear on the activity's content view, not on this fragment's
        // own view.
        Snackbars.showSuccess(ContentViewFinder.findContentView(getActivity()), msg).show();
    }

    @Override
    public void showMessage(String message) {
        Snackbars.showMessage(ContentViewFinder.findContentView(getActivity()), message).show();
    }

    @OnClick(R.id.button_change_password)
    public void changeButtonClicked() {
        // Hides the keyboard for both fields, since either one may hold focus.
        KeyboardUtils.hideKeyboard(getActivity(), editCurrentPassword);
        KeyboardUtils.hideKeyboard(getActivity(), editNewPassword);

        final String currentPassword = editCurrentPassword.getText().toString();
        final String newPassword = editNewPassword.getText().toString();

        // If either field is empty, an error snackbar is shown and the method returns without
        // calling the presenter.
        if (StringUtils.isEmpty(currentPassword) || StringUtils.isEmpty(newPassword)) {
            final String msg = getString(R.string.Validation_Password);
            Snackbars.showError(ContentViewFinder.findContentView(getActivity()), msg).show();
            return;
        }

        presenter.changePassword(currentPassword, newPassword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Stores the ButterKnife unbinder in the field inherited from BaseFragment.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in onViewCreated, so attaching and detaching follow the lifetime
        // of the view rather than the fragment.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);

        setupToolbar();
    }

    private void setupToolbar() {
        // The toolbar's left icon finishes the whole activity, not only this fragment.
        toolbar.setLeftIconOnClickListener(this::closeScreen);
    }

    private void closeScreen(View v) {
        getActivity().finish();
    }

}
