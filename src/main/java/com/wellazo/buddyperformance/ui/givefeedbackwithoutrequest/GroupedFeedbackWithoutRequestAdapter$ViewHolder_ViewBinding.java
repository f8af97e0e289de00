/*
 * Connects a group row's annotated views to its inflated item layout. The constructor looks up the
 * header, expandable body, category text, arrow icon and inner grid list by id and type and
 * assigns them to the holder, failing if any is missing. unbind nulls the same five fields and
 * releases the holder, so the binding is single use and a second unbind throws.
 */
package com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class GroupedFeedbackWithoutRequestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupedFeedbackWithoutRequestAdapter.ViewHolder target;

  public GroupedFeedbackWithoutRequestAdapter$ViewHolder_ViewBinding(GroupedFeedbackWithoutRequestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each of these ids must exist in the item layout, or the holder cannot be created.
    target.categoryHeader = Utils.findRequiredViewAsType(source, R.id.categoryHeader, "field 'categoryHeader'", RelativeLayout.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'textCategory'", AppCompatTextView.class);
    target.expandIcon = Utils.findRequiredViewAsType(source, R.id.expandIcon, "field 'expandIcon'", ImageView.class);
    target.recyclerCompetency = Utils.findRequiredViewAsType(source, R.id.recycler_competency, "field 'recyclerCompetency'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupedFeedbackWithoutRequestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryHeader = null;
    target.expandableLayout = null;
    target.textCategory = null;
    target.expandIcon = null;
    target.recyclerCompetency = null;
  }
}
