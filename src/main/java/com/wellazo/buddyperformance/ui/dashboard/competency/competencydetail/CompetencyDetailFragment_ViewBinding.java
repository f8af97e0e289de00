/*
 * Binds the fragment's toolbar, title text view and recycler view from the inflated layout and
 * nulls all three on unbind. The target reference is cleared first, so unbinding twice throws
 * instead of touching a released fragment.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;

public class CompetencyDetailFragment_ViewBinding implements Unbinder {
  private CompetencyDetailFragment target;

  public CompetencyDetailFragment_ViewBinding(CompetencyDetailFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and views bound
    // before it stay assigned.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.textCompetencyDetail = Utils.findRequiredViewAsType(source, R.id.text_competency_detail, "field 'textCompetencyDetail'", AppCompatTextView.class);
    target.recyclerCompetencyDetail = Utils.findRequiredViewAsType(source, R.id.recycler_competency_detail, "field 'recyclerCompetencyDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompetencyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textCompetencyDetail = null;
    target.recyclerCompetencyDetail = null;
  }
}
