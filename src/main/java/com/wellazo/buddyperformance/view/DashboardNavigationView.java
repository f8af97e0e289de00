/*
 * Bottom navigation with four tabs, numbered 1 to 4 for home, performance, notification and
 * competency. A click or a selectTab call forwards the tab number to the navigator unless that tab
 * is already selected. The check marks and selectedTab change only when updateCheckedTab is
 * called. The view also shows a badge count and a description text read from XML attributes.
 */
package com.wellazo.buddyperformance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;

import te.DashboardView;

public class DashboardNavigationView extends RelativeLayout {

    private RelativeLayout homeLayout;
    private RelativeLayout performanceLayout;
    private RelativeLayout notificationLayout;
    private RelativeLayout competencyLayout;

    private AppCompatCheckBox homeCheck;
    private AppCompatCheckBox performanceCheck;
    private AppCompatCheckBox notificationCheck;
    private AppCompatCheckBox competencyCheck;
    private AppCompatTextView badgeCountText;
    private AppCompatTextView iconDescriptionText;

    /**
     * -1 matches no tab, so the first selection of any tab always reaches the navigator.
     */
    private int selectedTab = -1;

    /**
     * Set through setNavigator. It must be set before any click or selectTab call, because the
     * select methods call it without a null check.
     */
    private DashboardView navigator;

    public DashboardNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

        // Reads the custom attributes from the XML tag; the finally block recycles the TypedArray
        // even if reading fails.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.dashboardNavigationAttrs);
        try {
            int index = 0;
            // Index 0 is the first attribute declared in the styleable; its string becomes the
            // description text.
            final String description = ta.getString(index++);

            iconDescriptionText.setText(description);
        } finally {
            ta.recycle();
        }
    }

    private void selectHomeTab() {
        // Skips the call when this tab is already marked as selected. Only updateCheckedTab
        // changes selectedTab, so repeated taps before that call each reach the navigator.
        if (selectedTab == 1) return;
        navigator.onTabSelected(1);
    }

    private void selectPerformanceTab() {
        if (selectedTab == 2) return;
        navigator.onTabSelected(2);
    }

    private void selectNotificationTab() {
        if (selectedTab == 3) return;
        navigator.onTabSelected(3);
    }

    private void selectCompetencyTab() {
        if (selectedTab == 4) return;
        navigator.onTabSelected(4);
    }

    private void initViews() {
        final View view = inflate(getContext(), R.layout.view_dashboard_navigation, this);

        homeLayout = view.findViewById(R.id.layout_home);
        performanceLayout = view.findViewById(R.id.layout_performance_chamber);
        notificationLayout = view.findViewById(R.id.layout_notification);
        competencyLayout = view.findViewById(R.id.layout_competency);

        homeCheck = view.findViewById(R.id.check_home);
        performanceCheck = view.findViewById(R.id.check_performance_chamber);
        notificationCheck = view.findViewById(R.id.check_notification);
        competencyCheck = view.findViewById(R.id.check_competency);

        badgeCountText = view.findViewById(R.id.text_badge_count);
        iconDescriptionText = view.findViewById(R.id.text_icon_description);

        homeLayout.setOnClickListener(this::onHomeClicked);
        performanceLayout.setOnClickListener(this::onPerformanceClicked);
        notificationLayout.setOnClickListener(this::onNotificationClicked);
        competencyLayout.setOnClickListener(this::onCompetencyClicked);
    }

    private void onHomeClicked(View v) {
        selectHomeTab();
    }

    private void onPerformanceClicked(View v) {
        selectPerformanceTab();
    }

    private void onNotificationClicked(View v) {
        selectNotificationTab();
    }

    private void onCompetencyClicked(View v) {
        selectCompetencyTab();
    }

    /**
     * Checks the first box and unchecks the other three, so exactly one tab appears checked.
     */
    private void checkOnly(AppCompatCheckBox checkOn,
                           AppCompatCheckBox checkA,
                           AppCompatCheckBox checkB,
                           AppCompatCheckBox checkC) {
        checkOn.setChecked(true);
        checkA.setChecked(false);
        checkB.setChecked(false);
        checkC.setChecked(false);
    }

    /**
     * Changes only the visual state and never calls the navigator. Any id outside 1 to 4, such as
     * 0, falls back to home: tab 1 is checked and selectedTab becomes 1.
     */
    public void updateCheckedTab(int tabId) {
        switch (tabId) {
            case 1:
                checkOnly(homeCheck, performanceCheck, notificationCheck, competencyCheck);
                selectedTab = 1;
                break;

            case 2:
                checkOnly(performanceCheck, homeCheck, notificationCheck, competencyCheck);
                selectedTab = 2;
                break;

            case 3:
                checkOnly(notificationCheck, homeCheck, performanceCheck, competencyCheck);
                selectedTab = 3;
                break;

            case 4:
                checkOnly(competencyCheck, homeCheck, performanceCheck, notificationCheck);
                selectedTab = 4;
                break;

            default:
                checkOnly(homeCheck, performanceCheck, notificationCheck, competencyCheck);
                selectedTab = 1;
                break;
        }
    }

    public void hideBadge() {
        badgeCountText.setVisibility(View.GONE);
    }

    public void setNavigator(DashboardActivity activity) {
        navigator = activity;
    }

    /**
     * Uses the same select methods as clicks, so selecting the current tab does nothing. An
     * unknown id such as 7 selects home, and that too is skipped if home is already selected.
     */
    public void selectTab(int tabId) {
        switch (tabId) {
            case 1:
                selectHomeTab();
                break;

            case 2:
                selectPerformanceTab();
                break;

            case 3:
                selectNotificationTab();
                break;

            case 4:
                selectCompetencyTab();
                break;

            default:
                selectHomeTab();
                break;
        }
    }

    /**
     * Setting a count also makes the badge visible again after hideBadge.
     */
    public void setBadgeCount(String badgeCount) {
        badgeCountText.setText(badgeCount);
        badgeCountText.setVisibility(View.VISIBLE);
    }
}
