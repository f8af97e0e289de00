/*
 * Connects the competency detail fragment's four view fields to views under a root view, and later
 * clears them. The constructor looks up each id under source and stores it in the matching field.
 * unbind sets the same four fields to null and drops its own reference to the fragment.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;

public class PerformanceCompetencyDetailFragment_ViewBinding implements Unbinder {
  private PerformanceCompetencyDetailFragment target;

  public PerformanceCompetencyDetailFragment_ViewBinding(PerformanceCompetencyDetailFragment target,
                                                         View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name only labels that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.layoutWeightedScore = Utils.findRequiredViewAsType(source, R.id.layout_weighted_score, "field 'layoutWeightedScore'", RelativeLayout.class);
    target.textWeightedScoreValue = Utils.findRequiredViewAsType(source, R.id.text_weighted_score_value, "field 'textWeightedScoreValue'", AppCompatTextView.class);
    target.recyclerPerformanceCompetencyView = Utils.findRequiredViewAsType(source, R.id.recycler_performance_competency_detail, "field 'recyclerPerformanceCompetencyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PerformanceCompetencyDetailFragment target = this.target;
    // Reading into a local and clearing this.target first means a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layoutWeightedScore = null;
    target.textWeightedScoreValue = null;
    target.recyclerPerformanceCompetencyView = null;
  }
}
