/*
 * Connects the fragment's profile toolbar and competency list to its fields, and unbind clears
 * those references exactly once.
 */
package com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleProfileToolbar;

public class NotificationDetailFragment_ViewBinding implements Unbinder {
  private NotificationDetailFragment target;

  public NotificationDetailFragment_ViewBinding(NotificationDetailFragment target,
      View source) {
    this.target = target;

    // Throws if the inflated layout lacks either id or holds it with a different type, naming the
    // field in the message.
    target.simpleProfileToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_profile, "field 'simpleProfileToolbar'", SimpleProfileToolbar.class);
    target.recyclerCompetency = Utils.findRequiredViewAsType(source, R.id.recycler_competency, "field 'recyclerCompetency'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NotificationDetailFragment target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.simpleProfileToolbar = null;
    target.recyclerCompetency = null;
  }
}
