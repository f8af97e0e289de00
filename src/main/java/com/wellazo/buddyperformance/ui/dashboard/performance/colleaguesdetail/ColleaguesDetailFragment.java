/*
 * Shows one employee's profile: name, title and photo in the toolbar, a horizontal list of
 * colleagues, and two tabs that switch between a charts child fragment and a badges child
 * fragment. readArguments takes the employee from the arguments. onViewCreated attaches the
 * presenter and calls bindProfile, which sets up every part and starts the colleagues load.
 * Results come back through showColleagues or showError, and both stop the pull-to-refresh
 * spinner. Picking a colleague opens a new screen of the same kind for that person. onDestroyView
 * detaches the presenter and removes the tab listener.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.colleaguesdetail;

import tabs.SimpleTabSelectedListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.performance.PerformanceColleaguesAdapter;
import com.wellazo.buddyperformance.ui.dashboard.performance.badges.BadgesFragment;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.ChartsFragment;
import com.wellazo.buddyperformance.view.SimpleProfileToolbar;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

import app.feedback.EmployeeDetail;
import app.feedback.Requester;

import views.ContentViewFinder;

import helpers.FragmentTransactions;
import util.Snackbars;

import colleagues.ColleaguesItemListener;
import colleagues.ColleaguesPresenter;
import colleagues.ColleaguesView;

public class ColleaguesDetailFragment extends BaseFragment implements ColleaguesView, ColleaguesItemListener {

  @BindView(R.id.toolbar_profile) SimpleProfileToolbar simpleProfileToolbar;
  @BindView(R.id.swipe_profile) SwipeRefreshLayout swipeRefreshProfile;
  @BindView(R.id.recycler_team) RecyclerView recyclerTeam;
  @BindView(R.id.tabs_performance) TabLayout tabsPerformance;
  @BindView(R.id.layout_chart) FrameLayout layoutChart;
  @BindView(R.id.layout_badge) FrameLayout layoutBadge;
  @BindView(R.id.scroll_pager) ScrollView pagerScroll;

  /**
   * Package-visible so ColleaguesDetailFieldSetter can assign it. It must be set before
   * onViewCreated, which calls attachView on it.
   */
  ColleaguesPresenter presenter;

  private EmployeeDetail employeeDetail;
  private PerformanceColleaguesAdapter colleaguesAdapter;
  /**
   * The child fragments are kept in fields so that refreshData can ask them to reload.
   */
  private ChartsFragment chartsFragment;
  private BadgesFragment badgesFragment;
  /**
   * This is kept so onDestroyView can remove the same listener instance that setupTabs added.
   */
  private SimpleTabSelectedListener tabSelectedListener;

  private void bindProfile() {
    // The requester and its title must be non-null, because their getters are called without
    // checks.
    Requester requester = employeeDetail.getRequester();
    simpleProfileToolbar.setPersonName(requester.getFullName());
    simpleProfileToolbar.setPersonTitle(requester.getTitle().getName());
    simpleProfileToolbar.setProfilePhoto(requester.getImageUrl());
    simpleProfileToolbar.setLeftIconOnClickListener(this::onToolbarBack);

    // The one requester id keys the charts, the badges and the colleagues load.
    int employeeId = requester.getId();
    setupCharts(employeeId);

    initTeamList();
    setupTabs();

    // The result arrives in showColleagues, which needs the adapter that initTeamList has just created.
    presenter.loadColleagues(employeeId);

    swipeRefreshProfile.setOnRefreshListener(this::refreshData);
    int color = ContextCompat.getColor(getActivity(), R.color.cornflower_blue);
    swipeRefreshProfile.setColorSchemeColors(color);
  }

  private void onToolbarBack(View view) {
    getActivity().finish();
  }

  public static ColleaguesDetailFragment newInstance(EmployeeDetail employeeDetail) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("arg_hr_employee_detail", employeeDetail);

    ColleaguesDetailFragment fragment = new ColleaguesDetailFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private void initTeamList() {
    // An adapter that survives in the field is reused, but it is attached again to the current
    // RecyclerView each time.
    if (colleaguesAdapter == null) {
      colleaguesAdapter = new PerformanceColleaguesAdapter(this);
    }

    // The list scrolls horizontally, in normal order (not reversed).
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
    recyclerTeam.setLayoutManager(layoutManager);
    recyclerTeam.setAdapter(colleaguesAdapter);

    // Disable nested scrolling for the horizontal team list.
    ViewCompat.setNestedScrollingEnabled(recyclerTeam, false);
  }

  private void setupCharts(int employeeId) {
    // A child fragment that the child manager already holds in the container is picked up first,
    // so a new one is not added on top of it. A fragment found this way keeps the employee id it
    // was created with.
    if (chartsFragment == null) {
      chartsFragment = (ChartsFragment) getChildFragmentManager().findFragmentById(R.id.layout_chart);
    }
    if (chartsFragment == null) {
      chartsFragment = ChartsFragment.newInstance(employeeId, true);
      FragmentTransactions.addFragment(getChildFragmentManager(), chartsFragment, R.id.layout_chart);
    }

    if (badgesFragment == null) {
      badgesFragment = (BadgesFragment) getChildFragmentManager().findFragmentById(R.id.layout_badge);
    }
    // Badges follow the same two-step lookup as charts: first the field, then the container, and
    // only then a new fragment.
    if (badgesFragment == null) {
      badgesFragment = BadgesFragment.newInstance(employeeId);
      FragmentTransactions.addFragment(getChildFragmentManager(), badgesFragment, R.id.layout_badge);
    }
  }

  private void setupTabs() {
    // Tabs are added only when none exist, so a second call does not add a second pair. The string
    // array must hold at least two entries.
    if (tabsPerformance.getTabCount() == 0) {
      String[] tabs = getResources().getStringArray(R.array.performance_tabs);
      tabsPerformance.addTab(tabsPerformance.newTab().setText(tabs[0]));
      tabsPerformance.addTab(tabsPerformance.newTab().setText(tabs[1]));
    }

    // Visibility is matched to the current selection before the listener exists, because the
    // listener reacts only to later changes. If neither tab is selected, both containers keep
    // their layout visibility.
    if (tabsPerformance.getTabAt(0).isSelected()) {
      layoutChart.setVisibility(View.VISIBLE);
      layoutBadge.setVisibility(View.GONE);
    } else if (tabsPerformance.getTabAt(1).isSelected()) {
      layoutBadge.setVisibility(View.VISIBLE);
      layoutChart.setVisibility(View.GONE);
    }

    tabSelectedListener = new SimpleTabSelectedListener() {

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

        // After each switch the scroll view returns to the top, so the newly shown content starts
        // at its beginning.
        pagerScroll.smoothScrollTo(0, 0);
      }
    };

    // Each call adds a new listener; onDestroyView removes it through the saved field.
    tabsPerformance.addOnTabSelectedListener(tabSelectedListener);
  }

  /**
   * This reloads the team, charts and badges together; the spinner is stopped by showColleagues or
   * showError.
   */
  private void refreshData() {
    // The spinner is turned on here as well, so it also shows when refreshData is started by other
    // code.
    swipeRefreshProfile.setRefreshing(true);

    int employeeId = employeeDetail.getRequester().getId();
    presenter.loadColleagues(employeeId);
    // Charts and badges reload on their own. The spinner waits only for the colleagues result.
    chartsFragment.fetchData();
    badgesFragment.refreshAll();
  }

  @Override
  public void readArguments() {
    employeeDetail = getArguments().getParcelable("arg_hr_employee_detail");
  }

  @Override
  public void showError(String errorMessage) {
    // The snackbar is attached to the activity's content view. Stopping the spinner keeps a failed
    // load from leaving it running.
    Snackbars.make(ContentViewFinder.find(getActivity()), errorMessage).show();
    swipeRefreshProfile.setRefreshing(false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_colleagues_detail, container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onDestroyView() {
    // Detaching first stops later presenter results from reaching a view that is going away. The
    // listener is removed before super.onDestroyView() runs.
    presenter.detachView();
    tabsPerformance.removeOnTabSelectedListener(tabSelectedListener);
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The view is attached before bindProfile calls loadColleagues, so the result has a view to go to.
    presenter.attachView(this);
    bindProfile();
  }

  @Override
  public void showColleagues(List<EmployeeDetail> employeeList) {
    // The cast requires the presenter to deliver an ArrayList; any other List type throws
    // ClassCastException here.
    colleaguesAdapter.setItems((ArrayList<EmployeeDetail>) employeeList);
    swipeRefreshProfile.setRefreshing(false);
  }

  @Override
  public void onColleagueSelected(EmployeeDetail colleague) {
    // This starts the same activity for the chosen colleague, so each colleague visited adds one
    // more screen on the back stack.
    startActivity(ColleaguesDetailActivity.newIntent(getActivity(), colleague));
  }
}
