/*
 * Looks up the five views of the home screen layout by id and stores them in HomeFragment's
 * fields, then nulls those fields on unbind. Any id missing from the layout, or bound to a view of
 * another type, fails in the constructor with an exception naming the field.
 */
package com.wellazo.buddyperformance.ui.dashboard.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws instead of clearing again.
   */
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.recyclerFeedBox = Utils.findRequiredViewAsType(source, R.id.recycler_feed_box, "field 'recyclerFeedBox'", RecyclerView.class);
    target.layoutEmptyFeedBox = Utils.findRequiredViewAsType(source, R.id.layout_empty_feed_box, "field 'layoutEmptyFeedBox'", RelativeLayout.class);
    target.imageEmptyFeedBox = Utils.findRequiredViewAsType(source, R.id.image_empty_feed_box, "field 'imageEmptyFeedBox'", AppCompatImageView.class);
    target.swipeRefreshFeedBox = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_feed_box, "field 'swipeRefreshFeedBox'", SwipeRefreshLayout.class);
    target.textEmptyFeedBox = Utils.findRequiredViewAsType(source, R.id.text_empty_feed_box, "field 'textEmptyFeedBox'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerFeedBox = null;
    target.layoutEmptyFeedBox = null;
    target.imageEmptyFeedBox = null;
    target.swipeRefreshFeedBox = null;
    target.textEmptyFeedBox = null;
  }
}
