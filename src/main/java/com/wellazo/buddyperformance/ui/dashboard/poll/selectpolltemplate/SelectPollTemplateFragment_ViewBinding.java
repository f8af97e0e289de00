/*
 * Binds the fragment's five views by id from its root view, casting each to its field's type, and
 * releases them in unbind. SelectPollTemplateFragment.onCreateView triggers this binding through
 * ButterKnife.bind and keeps the returned Unbinder.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;

public class SelectPollTemplateFragment_ViewBinding implements Unbinder {
  private SelectPollTemplateFragment target;

  public SelectPollTemplateFragment_ViewBinding(SelectPollTemplateFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with the quoted field description, before
    // setupViews touches any of these fields.
    target.recyclerTemplate = Utils.findRequiredViewAsType(source, R.id.recycler_template, "field 'recyclerTemplate'", RecyclerView.class);
    target.layoutEmptyNotification = Utils.findRequiredViewAsType(source, R.id.layout_empty_notification, "field 'layoutEmptyNotification'", RelativeLayout.class);
    target.imageEmptyNotification = Utils.findRequiredViewAsType(source, R.id.image_empty_notification, "field 'imageEmptyNotification'", AppCompatImageView.class);
    target.swipeRefreshNotification = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_notification, "field 'swipeRefreshNotification'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
  }

  @Override
  public void unbind() {
    SelectPollTemplateFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code reaching them after unbind would
    // throw.
    target.recyclerTemplate = null;
    target.layoutEmptyNotification = null;
    target.imageEmptyNotification = null;
    target.swipeRefreshNotification = null;
    target.toolbar = null;
  }
}
