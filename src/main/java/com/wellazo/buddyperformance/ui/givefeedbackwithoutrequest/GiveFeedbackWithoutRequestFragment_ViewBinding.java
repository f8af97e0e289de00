/*
 * Connects the fragment's annotated view fields to the inflated layout. The constructor finds each
 * required view by id and type and assigns it, failing if one is missing. unbind sets all five
 * back to null and may run only once; a second call throws because the target reference was
 * cleared by the first.
 */
package com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.ChipSingleEmployeeView;
import com.wellazo.buddyperformance.view.SimpleToolbar;

public class GiveFeedbackWithoutRequestFragment_ViewBinding implements Unbinder {
  private GiveFeedbackWithoutRequestFragment target;

  public GiveFeedbackWithoutRequestFragment_ViewBinding(GiveFeedbackWithoutRequestFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    target.chipSingleEmployeeView = Utils.findRequiredViewAsType(source, R.id.view_chip_single_employee, "field 'chipSingleEmployeeView'", ChipSingleEmployeeView.class);
    target.recyclerCompetency = Utils.findRequiredViewAsType(source, R.id.recycler_competency, "field 'recyclerCompetency'", RecyclerView.class);
    target.recyclerEmployee = Utils.findRequiredViewAsType(source, R.id.recycler_employee, "field 'recyclerEmployee'", RecyclerView.class);
    target.textEmptyCompetency = Utils.findRequiredViewAsType(source, R.id.text_empty_competency, "field 'textEmptyCompetency'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GiveFeedbackWithoutRequestFragment target = this.target;
    // The target is cleared before the fields, so a second call fails at once instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.chipSingleEmployeeView = null;
    target.recyclerCompetency = null;
    target.recyclerEmployee = null;
    target.textEmptyCompetency = null;
  }
}
