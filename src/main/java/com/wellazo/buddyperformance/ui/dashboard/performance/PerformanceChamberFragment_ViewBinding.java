/*
 * Connects the six views of the performance fragment's layout to its fields and releases them
 * exactly once on unbind. The swipe layout, colleague list, tab layout, two content containers and
 * scroll view are looked up under the fragment's root view.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.wellazo.buddyperformance.R;

public class PerformanceChamberFragment_ViewBinding implements Unbinder {
  private PerformanceChamberFragment target;

  /**
   * Runs once for each new view, so the fields always point at the current layout, not at one from
   * a destroyed view.
   */
  public PerformanceChamberFragment_ViewBinding(PerformanceChamberFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or its view is not of the expected
    // class.
    target.swipeRefreshPerformance = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_performance, "field 'swipeRefreshPerformance'", SwipeRefreshLayout.class);
    target.recyclerTeam = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'recyclerTeam'", RecyclerView.class);
    target.tabsPerformance = Utils.findRequiredViewAsType(source, R.id.tabs_performance, "field 'tabsPerformance'", TabLayout.class);
    target.layoutChart = Utils.findRequiredViewAsType(source, R.id.layout_chart, "field 'layoutChart'", FrameLayout.class);
    target.layoutBadge = Utils.findRequiredViewAsType(source, R.id.layout_badge, "field 'layoutBadge'", FrameLayout.class);
    target.pagerScroll = Utils.findRequiredViewAsType(source, R.id.scroll_pager, "field 'pagerScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PerformanceChamberFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the old view tree be collected after onDestroyView.
    target.swipeRefreshPerformance = null;
    target.recyclerTeam = null;
    target.tabsPerformance = null;
    target.layoutChart = null;
    target.layoutBadge = null;
    target.pagerScroll = null;
  }
}
