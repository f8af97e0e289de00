/*
 * Binds DashboardActivity's views as ButterKnife.bind does. The constructor looks up the
 * navigation view and toolbar by id, throwing if either is missing or of the wrong type. It also
 * wires the feedback button to feedbackClicked through a debouncing listener that ignores rapid
 * repeat taps. unbind clears the fields and the click listener, and throws if it is called twice.
 */
package com.wellazo.buddyperformance.ui.dashboard;

import android.view.View;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.DashboardNavigationView;
import com.wellazo.buddyperformance.view.SimpleProfileToolbar;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View feedbackButton;

  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    target.dashboardNavigationView = Utils.findRequiredViewAsType(source, R.id.view_navigation, "field 'dashboardNavigationView'", DashboardNavigationView.class);
    target.simpleProfileToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_profile, "field 'simpleProfileToolbar'", SimpleProfileToolbar.class);
    View view = Utils.findRequiredView(source, R.id.button_feedback, "method 'feedbackClicked'");
    feedbackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.feedbackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DashboardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardNavigationView = null;
    target.simpleProfileToolbar = null;

    feedbackButton.setOnClickListener(null);
    feedbackButton = null;
  }
}
