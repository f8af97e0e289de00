/*
 * Builds the performance dashboard tab: a horizontal colleague list, plus two tabs that switch
 * between a charts child fragment and a badges child fragment. The adapter, the child fragments
 * and dataLoaded live as long as the fragment, while views and the tab listener are rebuilt with
 * each view. onViewCreated attaches the presenter before setUpViews may request colleagues. A
 * swipe refresh reloads colleagues, charts and badges together. The spinner stops in
 * showColleagues or showError, so it reflects only the colleague load.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.performance.badges.BadgesFragment;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.ChartsFragment;
import com.wellazo.buddyperformance.ui.dashboard.performance.colleaguesdetail.ColleaguesDetailActivity;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import base.BaseLayoutFragment;

import app.feedback.EmployeeDetail;

import session.SessionManager;

import tabs.SimpleTabSelectedListener;

import views.ContentViewFinder;

import helpers.FragmentTransactions;
import util.Snackbars;

import colleagues.ColleaguesItemListener;
import colleagues.ColleaguesPresenter;
import colleagues.ColleaguesView;

public class PerformanceChamberFragment extends BaseLayoutFragment implements ColleaguesView, ColleaguesItemListener {

    /**
     * Assigned through PerformanceChamberFragmentInjector; it supplies the current user's id for
     * every load here.
     */
    SessionManager repository;
    @BindView(R.id.swipe_refresh_performance)
    SwipeRefreshLayout swipeRefreshPerformance;
    @BindView(R.id.recycler_team)
    RecyclerView recyclerTeam;
    /**
     * Created once and reused across views, so the colleague list survives view recreation without
     * a reload.
     */
    private PerformanceColleaguesAdapter colleaguesAdapter;
    @BindView(R.id.tabs_performance)
    TabLayout tabsPerformance;
    @BindView(R.id.layout_chart)
    FrameLayout layoutChart;
    @BindView(R.id.layout_badge)
    FrameLayout layoutBadge;
    @BindView(R.id.scroll_pager)
    ScrollView pagerScroll;

    private ChartsFragment chartsFragment;
    private BadgesFragment badgesFragment;
    /**
     * Kept in a field so onDestroyView can remove the same listener instance it added.
     */
    private SimpleTabSelectedListener tabListener;

    ColleaguesPresenter presenter;

    /**
     * Set in showColleagues; an error leaves it false, so the next view creation tries the load
     * again.
     */
    private boolean dataLoaded = false;

    public static PerformanceChamberFragment newInstance() {
        return new PerformanceChamberFragment();
    }

    private void setUpViews() {
        ((DashboardActivity) getActivity()).updateToolbarForTab(2);

        // Assumes a current user is present in the session.
        int userId = repository.getCurrentUser().getId();

        // Child fragments are created with this user's id, so they show the same person as the
        // colleague load.
        setUpFragments(userId);
        setUpColleaguesList();
        setUpTabs();

        // dataLoaded stops colleagues from reloading when the view is recreated once they have
        // arrived. Later reloads come only from swipe refresh.
        if (!dataLoaded) {
            presenter.loadColleagues(userId);
        }

        swipeRefreshPerformance.setOnRefreshListener(this::refreshData);
        // The spinner uses a single colour taken from the colour resource.
        int alpha = ContextCompat.getColor(getActivity(), R.color.cornflower_blue);
        swipeRefreshPerformance.setColorSchemeColors(alpha);
    }

    private void setUpColleaguesList() {
        // The adapter is created once per fragment instance and set on each new view's list.
        if (colleaguesAdapter == null) colleaguesAdapter = new PerformanceColleaguesAdapter(this);

        // reverseLayout is false, so the list starts at the left with the first colleague.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerTeam.setLayoutManager(manager);

        recyclerTeam.setAdapter(colleaguesAdapter);
        // Turning off nested scrolling keeps this horizontal list from passing scroll events to
        // its scrolling parents.
        ViewCompat.setNestedScrollingEnabled(recyclerTeam, false);
    }

    private void setUpFragments(int userId) {
        // Child fragments are added only while neither the field nor the container holds one, so
        // repeated setup or a recreated fragment does not add duplicates to the containers.
        if (chartsFragment == null) {
            // After the fragment is recreated, the child manager may already hold restored
            // children, so they are looked up before any new one is created.
            chartsFragment = (ChartsFragment) getChildFragmentManager().findFragmentById(R.id.layout_chart);
        }
        if (chartsFragment == null) {
            chartsFragment = ChartsFragment.newInstance(userId, false);
            FragmentTransactions.addFragment(getChildFragmentManager(), chartsFragment, R.id.layout_chart);
        }
        if (badgesFragment == null) {
            badgesFragment = (BadgesFragment) getChildFragmentManager().findFragmentById(R.id.layout_badge);
        }
        if (badgesFragment == null) {
            badgesFragment = BadgesFragment.newInstance(userId);
            FragmentTransactions.addFragment(getChildFragmentManager(),badgesFragment,R.id.layout_badge);
        }

    }

    private void setUpTabs() {
        // Tabs are added only while the layout has none; the titles array must hold at least two
        // entries.
        if (tabsPerformance.getTabCount() == 0) {
            String[] tabTitles = getResources().getStringArray(R.array.performance_tabs);
            tabsPerformance.addTab(tabsPerformance.newTab().setText(tabTitles[0]));
            tabsPerformance.addTab(tabsPerformance.newTab().setText(tabTitles[1]));
        }

        // Syncs the two containers with whichever tab is already selected before the listener
        // exists; a fresh layout selects its first added tab, so the chart shows.
        if (tabsPerformance.getTabAt(0).isSelected()) {
            layoutChart.setVisibility(View.VISIBLE);
            layoutBadge.setVisibility(View.GONE);
        } else if (tabsPerformance.getTabAt(1).isSelected()) {
            layoutBadge.setVisibility(View.VISIBLE);
            layoutChart.setVisibility(View.GONE);
        }

        // Only selection is handled; on each switch the content is swapped and the scroll view
        // returns to its top.
        tabListener = new SimpleTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                if (position == 0) {
                    layoutChart.setVisibility(View.VISIBLE);
                    layoutBadge.setVisibility(View.GONE);
                } else if (position == 1) {
                    layoutBadge.setVisibility(View.VISIBLE);
                    layoutChart.setVisibility(View.GONE);
                }

                pagerScroll.smoothScrollTo(0,0);
            }
        };
        tabsPerformance.addOnTabSelectedListener(tabListener);
    }


    /**
     * The spinner is turned on here and turned off only by showColleagues or showError; the chart
     * and badge reloads do not affect it.
     */
    private void refreshData() {
        swipeRefreshPerformance.setRefreshing(true);
        int userId = repository.getCurrentUser().getId();
        presenter.loadColleagues(userId);
        // Both child fragments were assigned in setUpFragments during view setup, so they are
        // non-null here.
        chartsFragment.fetchData();
        badgesFragment.refreshAll();
    }

    @Override
    public void showError(String message) {
        Snackbars.make(ContentViewFinder.find(getActivity()), message).show();
        // Stops the spinner so a failed colleague load does not leave it spinning.
        swipeRefreshPerformance.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        // Each setUpTabs adds a new listener, so removing this one keeps listeners from building
        // up on the tab layout.
        tabsPerformance.removeOnTabSelectedListener(tabListener);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        setUpViews();
    }

    @Override
    public void showColleagues(List<EmployeeDetail> colleagues) {
        // The raw cast requires the presenter's list to be an ArrayList at runtime.
        colleaguesAdapter.setItems((ArrayList) colleagues);
        dataLoaded = true;
        swipeRefreshPerformance.setRefreshing(false);
    }

    @Override
    public void onColleagueSelected(EmployeeDetail colleague) {
        startActivity(ColleaguesDetailActivity.newIntent(getActivity(), colleague));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_performance_chamber;
    }
}
