/*
 * Connects the KPI detail fragment's toolbar and grid fields to views under a root view. unbind
 * sets both fields to null and forgets the fragment.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts.kpidetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;

public class KpiDetailFragment_ViewBinding implements Unbinder {
  private KpiDetailFragment target;

  public KpiDetailFragment_ViewBinding(KpiDetailFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.recyclerKpiDetailView = Utils.findRequiredViewAsType(source, R.id.recycler_kpi_detail, "field 'recyclerKpiDetailView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KpiDetailFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerKpiDetailView = null;
  }
}
