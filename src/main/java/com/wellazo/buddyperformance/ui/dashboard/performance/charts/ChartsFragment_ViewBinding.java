/*
 * Binds the two chamber card views of ChartsFragment by id and clears them on unbind; a missing id
 * or a wrong view class makes the constructor fail.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.PerformanceChamberCardView;

public class ChartsFragment_ViewBinding implements Unbinder {
  private ChartsFragment target;

  public ChartsFragment_ViewBinding(ChartsFragment target, View view) {
    this.target = target;

    target.performanceCardKpiView = Utils.findRequiredViewAsType(view, R.id.performance_card_kpi, "field 'performanceCardKpiView'", PerformanceChamberCardView.class);
    target.performanceCardCompetencyView = Utils.findRequiredViewAsType(view, R.id.performance_card_competency, "field 'performanceCardCompetencyView'", PerformanceChamberCardView.class);
  }

  @Override
  public void unbind() {
    ChartsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target first makes any second unbind throw at the check above instead of
    // clearing again.
    this.target = null;

    target.performanceCardKpiView = null;
    target.performanceCardCompetencyView = null;
  }
}
