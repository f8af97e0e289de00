/*
 * Declares a RecyclerView view holder whose only constructor is protected and passes null.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail;

import androidx.recyclerview.widget.RecyclerView;

public class CompetencyDetailAdapter$ViewHolder extends RecyclerView.ViewHolder {
  protected CompetencyDetailAdapter$ViewHolder() {
    super(null);
  }
}
