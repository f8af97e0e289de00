/*
 * Shows the settings screen, which links to the language, password and competency screens and
 * confirms logout through a dialog. SettingsFragmentInjector sets its SessionManager and
 * LogoutPresenter from outside, and both must be in place before the view is created, because
 * onViewCreated attaches the presenter and reads the session. Logout runs through the presenter.
 * The presenter reports back through the TabListener callbacks onLogout or onSessionExpired, and
 * both lead to the login screen. The presenter is attached in onViewCreated and detached in
 * onDestroyView, so it is attached only while the view exists.
 */
package com.wellazo.buddyperformance.ui.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserActivity;
import com.wellazo.buddyperformance.ui.settings.changelanguage.ChangeLanguageActivity;
import com.wellazo.buddyperformance.ui.settings.changepassword.ChangePasswordActivity;
import com.wellazo.buddyperformance.ui.settings.competencies.CompetenciesActivity;
import com.wellazo.buddyperformance.view.SettingsListView;
import com.wellazo.buddyperformance.view.SimpleToolbar;

import base.BaseFragment;

import session.SessionManager;

import logout.LogoutPresenter;
import logout.TabListener;

public class SettingsFragment extends BaseFragment implements TabListener {
    /**
     * Package-private so that SettingsFragmentInjector, in the same package, can assign it.
     * setupViews reads it to decide whether the password row is offered.
     */
    SessionManager userAccount;
    /**
     * Assigned by SettingsFragmentInjector, attached in onViewCreated and detached in
     * onDestroyView.
     */
    LogoutPresenter presenter;

    @BindView(R.id.toolbar) SimpleToolbar toolbar;
    @BindView(R.id.list_change_password) SettingsListView listChangePassword;
    @BindView(R.id.list_change_language) SettingsListView listChangeLanguage;
    @BindView(R.id.list_notification) SettingsListView listNotification;
    @BindView(R.id.list_terms_and_conditions) SettingsListView listTermsAndConditions;
    @BindView(R.id.list_privacy_policy) SettingsListView listPrivacyPolicy;
    @BindView(R.id.list_about_buddy) SettingsListView listAboutBuddy;
    @BindView(R.id.list_version) SettingsListView listVersion;
    @BindView(R.id.library) SettingsListView listCompetencies;

    private void setupViews() {
        toolbar.setLeftIconOnClickListener(this::closeScreen);
        // The version row shows this fixed string rather than a value read at run time.
        listVersion.setVersion("1.0.10");
        // GONE also removes the row's space from the layout, so the rows below it move up.
        if (userAccount.isPasswordChangeDisabled()) listChangePassword.setVisibility(View.GONE);
    }

    private void closeScreen(View v) {
        getActivity().finish();
    }

    @OnClick(R.id.list_change_language) public void changeLanguageClicked() {
        startActivity(ChangeLanguageActivity.createIntent(getActivity()));
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @OnClick(R.id.list_change_password) public void changePasswordClicked() {
        startActivity(ChangePasswordActivity.newIntent(getActivity()));
    }

    @OnClick(R.id.library) public void competenciesClicked() {
        startActivity(CompetenciesActivity.newIntent(getActivity()));
    }

    /**
     * The dialog only asks. Logout starts in onLogoutConfirmed, and cancelling just dismisses the
     * dialog.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.Common_Title_Warning);
        builder.setMessage(R.string.Common_Message_Logout);
        builder.setPositiveButton(R.string.Common_Button_Done, this::onLogoutConfirmed);
        builder.setNegativeButton(R.string.Common_Button_Cancel, SettingsFragment::onLogoutCancelled);
        builder.show();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        presenter.logout();
    }

    /**
     * Static because it needs nothing from the fragment, only the dialog it closes.
     */
    private static void onLogoutCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @OnClick(R.id.button_logout) public void logoutClicked() {
        showLogoutDialog();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must happen before onViewCreated runs setupViews, which uses toolbar,
        // listVersion and listChangePassword.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        // Detaching before super means the presenter stops calling back before the fragment's
        // views are torn down.
        presenter.detach();
        super.onDestroyView();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here, once the views are bound, pairs with the detach in onDestroyView.
        presenter.attach(this);
        setupViews();
    }

    /**
     * The message is not shown, so a finished logout and an expired session take the same path.
     */
    @Override public void onLogout(String snackMessage) {
        logoutAndNavigateToLogin();
    }

    private void logoutAndNavigateToLogin() {
        // Finishes the settings activity so that back does not return to it, then opens the login
        // screen from the same activity.
        getActivity().finish();
        startActivity(LoginUserActivity.newIntent(getActivity(), 2));
    }

    @Override public void onSessionExpired() {
        logoutAndNavigateToLogin();
    }
}
