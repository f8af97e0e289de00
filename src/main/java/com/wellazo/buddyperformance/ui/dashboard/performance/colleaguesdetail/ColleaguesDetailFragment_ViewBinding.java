/*
 * Connects the colleague detail fragment's seven view fields to views under a root view: the
 * profile toolbar, the swipe-refresh layout, the team list, the tabs, the two child containers and
 * the scroll view. The constructor stores each lookup in its field. unbind sets every one of them
 * to null and forgets the fragment, so the fragment must not touch these fields after unbind.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.colleaguesdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleProfileToolbar;

public class ColleaguesDetailFragment_ViewBinding implements Unbinder {
  private ColleaguesDetailFragment target;

  public ColleaguesDetailFragment_ViewBinding(ColleaguesDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different class. The
    // quoted name only labels that error.
    target.simpleProfileToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_profile, "field 'simpleProfileToolbar'", SimpleProfileToolbar.class);
    target.swipeRefreshProfile = Utils.findRequiredViewAsType(source, R.id.swipe_profile, "field 'swipeRefreshProfile'", SwipeRefreshLayout.class);
    target.recyclerTeam = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'recyclerTeam'", RecyclerView.class);
    target.tabsPerformance = Utils.findRequiredViewAsType(source, R.id.tabs_performance, "field 'tabsPerformance'", TabLayout.class);
    // These two ids are also the containers into which the fragment adds its charts and badges
    // children.
    target.layoutChart = Utils.findRequiredViewAsType(source, R.id.layout_chart, "field 'layoutChart'", FrameLayout.class);
    target.layoutBadge = Utils.findRequiredViewAsType(source, R.id.layout_badge, "field 'layoutBadge'", FrameLayout.class);
    target.pagerScroll = Utils.findRequiredViewAsType(source, R.id.scroll_pager, "field 'pagerScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ColleaguesDetailFragment target = this.target;
    // Checking target before clearing it makes a repeated unbind throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleProfileToolbar = null;
    target.swipeRefreshProfile = null;
    target.recyclerTeam = null;
    target.tabsPerformance = null;
    target.layoutChart = null;
    target.layoutBadge = null;
    target.pagerScroll = null;
  }
}
