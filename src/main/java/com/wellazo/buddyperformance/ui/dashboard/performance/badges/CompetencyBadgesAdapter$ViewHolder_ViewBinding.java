/*
 * Finds the six views of a competency badge row by id, stores them in the holder's fields, and
 * clears those fields again on unbind. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which fails at bind time if an id is absent from the inflated layout or
 * the view is not of the requested class. The quoted field name appears in that failure's message.
 * The binding keeps its own reference to the holder so that unbind can reach it and can tell
 * whether it already ran.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.badges;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class CompetencyBadgesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompetencyBadgesAdapter.ViewHolder holder;

  public CompetencyBadgesAdapter$ViewHolder_ViewBinding(CompetencyBadgesAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;

    holder.layoutCompetencyBadge = Utils.findRequiredViewAsType(view, R.id.layout_competency_badge, "field 'layoutCompetencyBadge'", RelativeLayout.class);
    holder.imageCompetencyBadge = Utils.findRequiredViewAsType(view, R.id.image_competency_badge, "field 'imageCompetencyBadge'", AppCompatImageView.class);
    holder.textCompetencyBadgeName = Utils.findRequiredViewAsType(view, R.id.text_competency_badge_name, "field 'textCompetencyBadgeName'", AppCompatTextView.class);
    holder.textLevelValue = Utils.findRequiredViewAsType(view, R.id.text_level_value, "field 'textLevelValue'", AppCompatTextView.class);
    holder.imageCompetencyCup = Utils.findRequiredViewAsType(view, R.id.image_competency_cup, "field 'imageCompetencyCup'", AppCompatImageView.class);
    holder.layoutImageCompetencyCup = Utils.findRequiredViewAsType(view, R.id.layout_image_competency_cup, "field 'layoutImageCompetencyCup'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompetencyBadgesAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind hits the null check above and throws instead
    // of clearing again.
    this.holder = null;

    holder.layoutCompetencyBadge = null;
    holder.imageCompetencyBadge = null;
    holder.textCompetencyBadgeName = null;
    holder.textLevelValue = null;
    holder.imageCompetencyCup = null;
    holder.layoutImageCompetencyCup = null;
  }
}
