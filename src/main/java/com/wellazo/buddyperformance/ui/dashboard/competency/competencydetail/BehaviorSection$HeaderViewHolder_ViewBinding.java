/*
 * Fills the header holder's level text view from the source view and clears it on unbind, which
 * may run only once because the first call nulls the target.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class BehaviorSection$HeaderViewHolder_ViewBinding implements Unbinder {
  private BehaviorSection.HeaderViewHolder target;

  public BehaviorSection$HeaderViewHolder_ViewBinding(BehaviorSection.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Fails if the layout lacks text_level_value or holds another view type there, and the field
    // text goes into that error.
    target.textLevelValue = Utils.findRequiredViewAsType(source, R.id.text_level_value, "field 'textLevelValue'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BehaviorSection.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLevelValue = null;
  }
}
