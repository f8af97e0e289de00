/*
 * Binds each view field of a CompetencyAdapter ViewHolder to the view with the matching id under a
 * source view, and later clears those fields again. The constructor looks up and type-checks all
 * nine views at once, and ButterKnife's required lookups throw if a view is missing or has the
 * wrong class. unbind nulls every field and the stored target. It works only once per binding,
 * because a second call finds the target already cleared and throws.
 */
package com.wellazo.buddyperformance.ui.feedback;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class CompetencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CompetencyAdapter.ViewHolder target;

  @UiThread
  public CompetencyAdapter$ViewHolder_ViewBinding(CompetencyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cardCompetency = Utils.findRequiredViewAsType(source, R.id.card_competency, "field 'cardCompetency'", CardView.class);
    target.textCompetency = Utils.findRequiredViewAsType(source, R.id.text_competency, "field 'textCompetency'", AppCompatTextView.class);
    target.textLevelValue = Utils.findRequiredViewAsType(source, R.id.text_level_value, "field 'textLevelValue'", AppCompatTextView.class);
    target.seekCompetency = Utils.findRequiredViewAsType(source, R.id.seek_competency, "field 'seekCompetency'", AppCompatSeekBar.class);
    // These two fields are declared as plain View, so the untyped lookup is used and no cast check
    // is made.
    target.viewSeekZero = Utils.findRequiredView(source, R.id.view_seek_zero, "field 'viewSeekZero'");
    target.textPercentLevel = Utils.findRequiredViewAsType(source, R.id.text_level_percent, "field 'textPercentLevel'", AppCompatTextView.class);
    target.imageSelected = Utils.findRequiredViewAsType(source, R.id.image_selected, "field 'imageSelected'", AppCompatImageView.class);
    target.viewItemCompetency = Utils.findRequiredView(source, R.id.view_item_competency, "field 'viewItemCompetency'");
    target.layoutLevel = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'layoutLevel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetencyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind fails on the check
    // above instead of running again.
    this.target = null;

    target.cardCompetency = null;
    target.textCompetency = null;
    target.textLevelValue = null;
    target.seekCompetency = null;
    target.viewSeekZero = null;
    target.textPercentLevel = null;
    target.imageSelected = null;
    target.viewItemCompetency = null;
    target.layoutLevel = null;
  }
}
