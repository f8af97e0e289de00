/*
 * Binds and releases the four views of a KPI list row held by PerformanceKpiAdapter.ViewHolder.
 * The constructor looks up each view by id in the row layout and stores it in the holder; unbind
 * nulls the same fields so the holder no longer refers to those views, and may run only once.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.wellazo.buddyperformance.R;

public class PerformanceKpiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PerformanceKpiAdapter.ViewHolder target;

  public PerformanceKpiAdapter$ViewHolder_ViewBinding(PerformanceKpiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.progressCircle = Utils.findRequiredViewAsType(source, R.id.progress_circle, "field 'progressCircle'", CircularProgressBar.class);
    target.textKpiPercentage = Utils.findRequiredViewAsType(source, R.id.text_kpi_percentage, "field 'textKpiPercentage'", AppCompatTextView.class);
    target.imgKpiDoneUndone = Utils.findRequiredViewAsType(source, R.id.img_kpi_done_undone, "field 'imgKpiDoneUndone'", AppCompatImageView.class);
    target.textKpiName = Utils.findRequiredViewAsType(source, R.id.text_kpi_name, "field 'textKpiName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PerformanceKpiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressCircle = null;
    target.textKpiPercentage = null;
    target.imgKpiDoneUndone = null;
    target.textKpiName = null;
  }
}
