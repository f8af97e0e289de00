/*
 * Hosts the dashboard: a bottom navigation view numbered 1 to 4 drives a FragmentNavigator whose
 * fragment positions run 0 to 3. A profile toolbar changes its title, right icon and click action
 * per tab. Intents may carry notification extras, and handleNotificationExtras turns them into bus
 * events, tab changes, profile reloads or detail screens; it runs at the end of onCreate and from
 * onNewIntent. The four presenters are attached in onCreate and detached in onDestroy. Back
 * presses ask to log out, and logout or session expiry finish the screen and open login.
 */
package com.wellazo.buddyperformance.ui.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.competency.CompetencyFragment;
import com.wellazo.buddyperformance.ui.dashboard.home.HomeFragment;
import com.wellazo.buddyperformance.ui.dashboard.notification.NotificationFragment;
import com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail.NotificationDetailActivity;
import com.wellazo.buddyperformance.ui.dashboard.performance.PerformanceChamberFragment;
import com.wellazo.buddyperformance.ui.dashboard.performance.badges.BadgeDialogFragment;
import com.wellazo.buddyperformance.ui.dashboard.performance.badges.CompetencyBadgeDialogFragment;
import com.wellazo.buddyperformance.ui.dashboard.poll.answer.AnswerPollActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate.SelectPollTemplateActivity;
import com.wellazo.buddyperformance.ui.feedback.FeedbackActivity;
import com.wellazo.buddyperformance.ui.givefeedback.GiveFeedbackActivity;
import com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest.GiveFeedbackWithoutRequestActivity;
import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserActivity;
import com.wellazo.buddyperformance.ui.settings.SettingsActivity;
import com.wellazo.buddyperformance.view.DashboardNavigationView;
import com.wellazo.buddyperformance.view.SimpleProfileToolbar;

import fg.FragmentNavigator;

import base.BaseActivity;

import views.ContentViewFinder;

import events.FeedbackSubmittedEvent;
import le.RefreshEvent;

import app.feedback.BadgeProgress2;
import app.feedback.Requester;

import session.SessionManager;

import bus.RxBus;

import te.ConfirmListener;
import te.DashboardView;
import te.ErrorListener;
import presenter.DashboardPresenter;
import logout.LogoutPresenter;
import te.NotificationPresenter;
import presenter.ProfilePresenter;
import logout.TabListener;
import te.ToolbarListener;

import util.Snackbars;

public class DashboardActivity extends BaseActivity implements DashboardView, FragmentNavigator.NavigatorListener, TabListener,
        ToolbarListener, ConfirmListener, ErrorListener {

    @BindView(R.id.view_navigation) DashboardNavigationView dashboardNavigationView;
    @BindView(R.id.toolbar_profile) SimpleProfileToolbar simpleProfileToolbar;

    LogoutPresenter logoutPresenter;
    ProfilePresenter profilePresenter;
    DashboardPresenter homePresenter;
    NotificationPresenter notificationPresenter;
    /**
     * Event bus: handleNotificationExtras posts FeedbackSubmittedEvent and RefreshEvent to it, and
     * PollFragment reloads on RefreshEvent.
     */
    RxBus router;
    SessionManager session;
    /**
     * Built in onCreate; it owns the tab fragments and writes their state in onSaveInstanceState.
     */
    private FragmentNavigator fragmentNavigator;
    /**
     * The 1-based tab that onCreate selects. Only readSelectedTab sets it, from the launch intent;
     * otherwise it stays 0, which onTabSelected treats like tab 1.
     */
    private int selectedTab;

    /**
     * Opens on tab 1, which onTabSelected maps to fragment position 0, HomeFragment.
     */
    public static Intent createIntent(Context to) {
        return createIntent(to, 1);
    }

    public static Intent createIntent(Context to, int selectedTab) {
        Intent intent = new Intent(to, DashboardActivity.class);
        // readSelectedTab reads this extra back and defaults to 0 when it is absent.
        intent.putExtra("extra_selected_tab_position", selectedTab);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Extras come from the new intent. getIntent() still returns the launch intent because
        // setIntent is not called, so readSelectedTab would still see the original tab.
        Bundle bundle = intent.getExtras();
        super.onNewIntent(intent);
        handleNotificationExtras(bundle);
    }

    /**
     * Event types match those MessagingService puts in. A null bundle does nothing. A bundle
     * without the event key yields 0 and reaches default, so any intent from createIntent, which
     * always carries the tab extra, reloads the profile. A missing id key reads as 0.
     */
    private void handleNotificationExtras(Bundle extras) {
        if (extras != null) {
            int eventType = extras.getInt("extra_notification_event_type", 0);
            switch (eventType) {
                case 1:
                    router.post(new FeedbackSubmittedEvent());
                    break;

                case 2:
                    int feedbackRequestId = extras.getInt("extra_notification_id");
                    router.post(new FeedbackSubmittedEvent());
                    startActivity(GiveFeedbackActivity.newIntent(this, feedbackRequestId));
                    break;

                // In onTabSelected's 1-based numbering, tab 3 maps to fragment position 2, the
                // NotificationFragment.
                case 3:
                    router.post(new RefreshEvent());
                    dashboardNavigationView.selectTab(3);
                    break;

                case 4:
                    int notificationId = extras.getInt("extra_notification_id");
                    router.post(new RefreshEvent());
                    dashboardNavigationView.selectTab(3);
                    startActivity(NotificationDetailActivity.createIntent(this, notificationId));
                    break;

                case 5:
                    int privateNoteId = extras.getInt("extra_notification_id");
                    // The profile reload starts first, then the id is handed to
                    // notificationPresenter.loadDetail instead of opening a screen here.
                    reloadUserProfile();
                    notificationPresenter.loadDetail(privateNoteId);
                    break;

                case 6:
                    startActivity(AnswerPollActivity.newIntent(this, extras.getInt("extra_notification_id")));
                    break;

                default:
                    reloadUserProfile();
                    break;
            }
         }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        unbinder = ButterKnife.bind(this);

        // Presenters attach only after ButterKnife.bind, so their callbacks can reach the bound
        // views.
        logoutPresenter.attachView(this);
        profilePresenter.attachView(this);
        homePresenter.attachView(this);
        notificationPresenter.attachView(this);

        // initialize(0, savedInstanceState) starts at fragment position 0 and, after recreation,
        // restores what onSaveInstanceState wrote.
        fragmentNavigator = new FragmentNavigator(getSupportFragmentManager(), R.id.layout_container);
        fragmentNavigator.setNavigatorListener(this);
        fragmentNavigator.initialize(0, savedInstanceState);

        // The default right icon is set before the first tab is selected, so a starting tab that
        // changes the icon keeps its own.
        simpleProfileToolbar.setRightIconOnClickListener(this::onSettingsClicked);
        simpleProfileToolbar.setRightIcon(R.drawable.alerter_ic_notifications);
        // setNavigator comes before selectTab, so the navigation view already has this listener
        // when the first tab is selected.
        dashboardNavigationView.setNavigator(this);
        dashboardNavigationView.selectTab(selectedTab);

        // The toolbar is filled from the session's requester; getTitle() must be non-null for
        // getName() to be called.
        Requester requester = session.getRequester();
        simpleProfileToolbar.setPersonName(requester.getFullName());
        simpleProfileToolbar.setPersonTitle(requester.getTitle().getName());
        simpleProfileToolbar.setProfilePhoto(requester.getImageUrl());
        // Runs last, once views, presenters and the bus are ready, so any notification action can
        // use them.
        handleNotificationExtras(getIntent().getExtras());
    }

    @Override
    public Fragment getFragment(int position) {
        // Positions 0..3 match getTabCount() of 4. Position 3 is decided each time the fragment is
        // created: managers get PollFragment and others get CompetencyFragment. Any other position
        // throws.
        switch (position) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return PerformanceChamberFragment.newInstance();
            case 2:
                return NotificationFragment.newInstance();
            case 3:
                return session.getRequester().isManager() ? PollFragment.newInstance() : CompetencyFragment.newInstanceFromDashboard(true);
            default:
                throw new IllegalStateException("");
        }
    }

    @Override
    public void onTabSelected(int tabPosition) {
        // Maps the 1-based tab to fragment position tab minus 1; 0 and any unlisted value fall
        // back to position 0. Tab 2 always replaces the toolbar's right icon, text and click
        // handler, and tab 4 does so only for managers.
        if (tabPosition == 1) {
            fragmentNavigator.switchTab(0);
        }
        else if (tabPosition == 2) {
            simpleProfileToolbar.setRightIcon(R.drawable.ic_settings);
            simpleProfileToolbar.setRightText("");
            simpleProfileToolbar.setRightIconOnClickListener(this::onSettingsIconClicked);
            fragmentNavigator.switchTab(1);
        }
        else if (tabPosition == 3) {
            fragmentNavigator.switchTab(2);
        }
        else if (tabPosition == 4) {
            if (session.getRequester().isManager()) {
                simpleProfileToolbar.setRightText(getString(R.string.Common_Button_New));
                simpleProfileToolbar.setRightIcon(R.drawable.ic_competency_plus);
                simpleProfileToolbar.setRightIconOnClickListener(this::onAddTemplateClicked);
            }
            fragmentNavigator.switchTab(3);
        }
        else {
            fragmentNavigator.switchTab(0);
        }
    }

    private void onSettingsIconClicked(View view) {
        startActivity(SettingsActivity.createIntent(this));
    }

    private void onAddTemplateClicked(View view) {
        // 1001 reaches PollFragment because onActivityResult below forwards every result to all
        // fragments, and PollFragment reloads on 1001 with RESULT_OK.
        startActivityForResult(SelectPollTemplateActivity.createIntent(this), 1001);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each attached fragment gets every result, whether or not it made the request, so
        // fragments must filter by request code.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void reloadUserProfile() {
        profilePresenter.loadProfile(session.getRequester().getId());
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fragmentNavigator != null) {
            // The navigator writes into the same bundle that onCreate later hands to initialize.
            fragmentNavigator.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back always opens the logout dialog instead of
        // finishing the activity.
        showLogoutDialog();
    }

    @Override
    protected void onDestroy() {
        logoutPresenter.detachView();
        profilePresenter.detachView();
        homePresenter.detachView();
        notificationPresenter.detachView();
        super.onDestroy();
    }

    @Override public void onLogout(String message) {
        // The message is ignored: the screen finishes and login opens.
        logoutAndOpenLogin();
    }

    /**
     * Uses the same 1-based tabs as onTabSelected. Any other value shows the home title and checks
     * tab 1. PollFragment passes 4: managers get the surveys title with the right layout shown,
     * others the competences title with it hidden.
     */
    public void updateToolbarForTab(int tab) {
        switch (tab) {
            case 1:
                simpleProfileToolbar.setToolbarTitle(R.string.Home_Header);
                simpleProfileToolbar.setRightLayoutVisible(false);
                simpleProfileToolbar.showProfileTab();
                dashboardNavigationView.updateCheckedTab(tab);
                break;
            case 2:
                simpleProfileToolbar.setToolbarTitle(R.string.Profile_Performance_Chamber);
                simpleProfileToolbar.setRightLayoutVisible(true);
                simpleProfileToolbar.showProfileTab();
                dashboardNavigationView.updateCheckedTab(tab);
                break;
            case 3:
                simpleProfileToolbar.setToolbarTitle(R.string.Notification_Header);
                simpleProfileToolbar.setRightLayoutVisible(false);
                simpleProfileToolbar.hideProfileTab();
                dashboardNavigationView.updateCheckedTab(tab);
                break;
            case 4:
                if (session.getRequester().isManager()) {
                    simpleProfileToolbar.setToolbarTitle(R.string.Surveys_Header);
                    simpleProfileToolbar.setRightLayoutVisible(true);
                } else {
                    simpleProfileToolbar.setToolbarTitle(R.string.Competences_Header);
                    simpleProfileToolbar.setRightLayoutVisible(false);
                }
                simpleProfileToolbar.hideProfileTab();
                dashboardNavigationView.updateCheckedTab(tab);
                break;
            default:
                simpleProfileToolbar.setToolbarTitle(R.string.Home_Header);
                simpleProfileToolbar.setRightLayoutVisible(false);
                simpleProfileToolbar.showProfileTab();
                dashboardNavigationView.updateCheckedTab(1);
        }
    }

    @Override public void onSessionExpired() {
        logoutAndOpenLogin();
    }

    @Override public void showErrorMessage(String message) {
        Snackbars.make(ContentViewFinder.getContentView(this), message).show();
    }

    public void refreshHome() {
        homePresenter.refresh();
    }

    @Override
    public void readSelectedTab() {
        // Defaults to 0 when the intent has no tab extra, and onCreate then passes that 0 to
        // selectTab.
        selectedTab = getIntent().getIntExtra("extra_selected_tab_position", 0);
    }

    @Override
    public void hideNavigation() {
        dashboardNavigationView.hideBadge();
    }

    @Override
    public void showBadgeDialog(BadgeProgress2 progress) {
        int badgeProgress = progress.badgeInfo.type;
        // Type 1 shows the competency badge dialog and 2 the general one. Any other value
        // shows nothing.
        if (badgeProgress == 1) {
            CompetencyBadgeDialogFragment.newInstance(progress).show(getSupportFragmentManager(), "");
        } else if (badgeProgress == 2) {
            BadgeDialogFragment.newInstance(progress).show(getSupportFragmentManager(), "");
        }
    }

    private void onSettingsClicked(View view) {
        startActivity(SettingsActivity.createIntent(this));
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.Common_Title_Warning);
        builder.setMessage(R.string.Common_Message_Logout);

        builder.setPositiveButton(R.string.Common_Button_Done, this::onLogoutConfirmed);

        builder.setNegativeButton(R.string.Common_Button_Cancel, DashboardActivity::onLogoutCancelled);

        builder.show();
    }

    @OnClick(R.id.button_feedback) public void feedbackClicked() {
        // The organization setting decides the flow. When feedback without a request is allowed, a
        // dialog offers both choices; otherwise FeedbackActivity opens directly, the same screen
        // as the dialog's request button.
        if (session.getRequester().getOrganizationSetting().isFbWithoutRequest()) {
            showFeedbackSelectionDialog();
        } else {
           startActivity(FeedbackActivity.createIntent(this));
        }

    }

    private void showFeedbackSelectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent, so the root's own layout params are not applied and the
        // dialog sizes the view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.view_selection_feedback, null);
        RelativeLayout layoutRoot = dialogView.findViewById(R.id.layout_root);
        ImageButton giveFeedbackButton = dialogView.findViewById(R.id.button_give_feedback);
        ImageButton requestFeedbackButton = dialogView.findViewById(R.id.button_request_feedback);
        builder.setView(dialogView);

        AlertDialog alertDialog = builder.show();
        // getWindow() is read after show(), when the dialog has a window. The transparent
        // background leaves only the inflated layout drawn.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Tapping the root layout itself closes the dialog without opening any screen.
        layoutRoot.setOnClickListener(v -> dismissDialog(alertDialog, v));

        requestFeedbackButton.setOnClickListener(v -> onFeedbackChosen(alertDialog, v));
        giveFeedbackButton.setOnClickListener(v -> onGiveFeedbackChosen(alertDialog, v));
    }

    private static void dismissDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }

    private void onFeedbackChosen(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        startActivity(FeedbackActivity.createIntent(this));
    }

    private void onGiveFeedbackChosen(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        startActivity(GiveFeedbackWithoutRequestActivity.createIntent(this));
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        // logoutPresenter carries out the logout; the dialog itself closes through AlertDialog's
        // default button handling.
        logoutPresenter.logout();
    }

    private static void onLogoutCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void logoutAndOpenLogin() {
        // finish() only marks the activity to close, so starting login from this context
        // afterwards still works.
        finish();
        startActivity(LoginUserActivity.newIntent(this, 2));
    }

    @Override
    public int getTabCount() {
        // Must match the positions 0..3 that getFragment handles.
        return 4;
    }

    @Override
    public void handleTabRoute(String numberOfNotifications) {
        // Any count string other than exactly "0" is shown as the badge, for example "12"; "0"
        // hides the badge. A null argument throws on equals.
        if (!numberOfNotifications.equals("0")) {
            dashboardNavigationView.setBadgeCount(numberOfNotifications);
        }
        else {
            dashboardNavigationView.hideBadge();
        }
    }

    @Override
    public void showInfoMessage(String message) {
        Snackbars.make(ContentViewFinder.getContentView(this), message).show();
    }

    @Override
    public void showWarningMessage(String message) {
        Snackbars.make(ContentViewFinder.getContentView(this), message).show();
    }
}
