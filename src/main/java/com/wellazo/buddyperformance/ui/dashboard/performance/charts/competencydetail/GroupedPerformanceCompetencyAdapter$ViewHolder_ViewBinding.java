/*
 * Binds and releases the five views of a competency category row in
 * GroupedPerformanceCompetencyAdapter.ViewHolder: the clickable header, the expandable body, the
 * category name, the expand icon and the nested list. The constructor finds each view by id in the
 * row and stores it in the holder, failing if any is missing or of the wrong type; unbind clears
 * the same fields.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellazo.buddyperformance.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class GroupedPerformanceCompetencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupedPerformanceCompetencyAdapter.ViewHolder target;

  public GroupedPerformanceCompetencyAdapter$ViewHolder_ViewBinding(
      GroupedPerformanceCompetencyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.categoryHeader = Utils.findRequiredViewAsType(source, R.id.categoryHeader, "field 'categoryHeader'", RelativeLayout.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'textCategory'", AppCompatTextView.class);
    target.expandIcon = Utils.findRequiredViewAsType(source, R.id.expandIcon, "field 'expandIcon'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupedPerformanceCompetencyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryHeader = null;
    target.expandableLayout = null;
    target.textCategory = null;
    target.expandIcon = null;
    target.recyclerView = null;
  }
}
