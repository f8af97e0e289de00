/*
 * Binds the sixteen views of a performance competency row into the holder's fields by id, and sets
 * them back to null in unbind so the holder no longer refers to the row's views. Twelve fields use
 * findRequiredViewAsType, which also checks the view's class. The four fields typed as plain View
 * use findRequiredView, which checks only that the id exists. The quoted field names appear in the
 * error when a lookup fails.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class PerformanceCompetencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PerformanceCompetencyAdapter.ViewHolder holder;

  public PerformanceCompetencyAdapter$ViewHolder_ViewBinding(
      PerformanceCompetencyAdapter.ViewHolder holder, View view) {
    // Kept so that unbind can reach the same holder; its being null later marks the bindings as
    // cleared.
    this.holder = holder;

    holder.cardCompetency = Utils.findRequiredViewAsType(view, R.id.card_competency, "field 'cardCompetency'", CardView.class);
    holder.textCompetency = Utils.findRequiredViewAsType(view, R.id.text_competency, "field 'textCompetency'", AppCompatTextView.class);
    holder.textLevelValue = Utils.findRequiredViewAsType(view, R.id.text_level_value, "field 'textLevelValue'", AppCompatTextView.class);
    holder.seekCompetency = Utils.findRequiredViewAsType(view, R.id.seek_competency, "field 'seekCompetency'", AppCompatSeekBar.class);
    holder.viewSeekZero = Utils.findRequiredView(view, R.id.view_seek_zero, "field 'viewSeekZero'");
    // The id here is text_level_percent while the field is textPercentLevel; the error text names
    // the field, not the id.
    holder.textPercentLevel = Utils.findRequiredViewAsType(view, R.id.text_level_percent, "field 'textPercentLevel'", AppCompatTextView.class);
    holder.seekGoalCompetency = Utils.findRequiredViewAsType(view, R.id.seek_goal_competency, "field 'seekGoalCompetency'", AppCompatSeekBar.class);
    holder.viewSeekGoalZero = Utils.findRequiredView(view, R.id.view_seek_goal_zero, "field 'viewSeekGoalZero'");
    holder.textGoalPercent = Utils.findRequiredViewAsType(view, R.id.text_goal_percent, "field 'textGoalPercent'", AppCompatTextView.class);
    holder.imageGiveFeedback = Utils.findRequiredViewAsType(view, R.id.image_give_feedback, "field 'imageGiveFeedback'", AppCompatImageView.class);
    holder.viewItemCompetency = Utils.findRequiredView(view, R.id.view_item_competency, "field 'viewItemCompetency'");
    // textLevelTitle is declared as a plain View, so only the id's presence is checked.
    holder.textLevelTitle = Utils.findRequiredView(view, R.id.text_level_title, "field 'textLevelTitle'");
    holder.layoutLevel = Utils.findRequiredViewAsType(view, R.id.layout_level, "field 'layoutLevel'", RelativeLayout.class);
    holder.layoutLevelProgress = Utils.findRequiredViewAsType(view, R.id.layout_level_progress, "field 'layoutLevelProgress'", RelativeLayout.class);
    holder.layoutGoal = Utils.findRequiredViewAsType(view, R.id.layout_goal, "field 'layoutGoal'", RelativeLayout.class);
    holder.layoutGoalProgress = Utils.findRequiredViewAsType(view, R.id.layout_goal_progress, "field 'layoutGoalProgress'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PerformanceCompetencyAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      // A second unbind throws rather than silently doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Every field set in the constructor is cleared here; a field added to one list must also be
    // added to the other.
    holder.cardCompetency = null;
    holder.textCompetency = null;
    holder.textLevelValue = null;
    holder.seekCompetency = null;
    holder.viewSeekZero = null;
    holder.textPercentLevel = null;
    holder.seekGoalCompetency = null;
    holder.viewSeekGoalZero = null;
    holder.textGoalPercent = null;
    holder.imageGiveFeedback = null;
    holder.viewItemCompetency = null;
    holder.textLevelTitle = null;
    holder.layoutLevel = null;
    holder.layoutLevelProgress = null;
    holder.layoutGoal = null;
    holder.layoutGoalProgress = null;
  }
}
