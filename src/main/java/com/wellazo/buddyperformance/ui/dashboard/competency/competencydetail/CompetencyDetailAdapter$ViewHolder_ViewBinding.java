/*
 * Looks up the detail text view in the source view through c_2.c, passing the
 * text_competency_detail id, a field description and AppCompatTextView as the expected class, and
 * keeps the result only in a local variable.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import b1.c_2;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class CompetencyDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CompetencyDetailAdapter$ViewHolder_ViewBinding(CompetencyDetailAdapter$ViewHolder target,
      View source) {
    AppCompatTextView textCompetencyDetail = c_2.c(source, R.id.text_competency_detail, "field 'textCompetencyDetail'", AppCompatTextView.class);
    // The holder has no field to receive the view, so binding always fails here
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
