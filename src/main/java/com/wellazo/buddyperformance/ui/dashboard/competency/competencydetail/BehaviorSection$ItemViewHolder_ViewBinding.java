/*
 * Fills the item holder's detail text view from the source view and releases it on unbind; the
 * target is nulled first, so any later unbind call throws.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class BehaviorSection$ItemViewHolder_ViewBinding implements Unbinder {
  private BehaviorSection.ItemViewHolder target;

  public BehaviorSection$ItemViewHolder_ViewBinding(BehaviorSection.ItemViewHolder target,
      View source) {
    this.target = target;

    // The required lookup throws when text_competency_detail is missing, so every item layout must
    // contain that id.
    target.textCompetencyDetail = Utils.findRequiredViewAsType(source, R.id.text_competency_detail, "field 'textCompetencyDetail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BehaviorSection.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCompetencyDetail = null;
  }
}
