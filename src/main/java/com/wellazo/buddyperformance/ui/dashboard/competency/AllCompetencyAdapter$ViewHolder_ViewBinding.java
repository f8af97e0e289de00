/*
 * Looks up the card and its text label in one competency row and stores them on that row's
 * ViewHolder, then clears both fields on unbind. A second unbind throws IllegalStateException
 * because the target reference is dropped on the first call.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class AllCompetencyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllCompetencyAdapter.ViewHolder target;

    public AllCompetencyAdapter$ViewHolder_ViewBinding(AllCompetencyAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both ids must exist in the row layout with matching view types, or the lookup throws.
        target.cardCompetency = Utils.findRequiredViewAsType(source, R.id.card_competency, "field 'cardCompetency'", CardView.class);
        target.textCompetency = Utils.findRequiredViewAsType(source, R.id.text_competency, "field 'textCompetency'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        AllCompetencyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardCompetency = null;
        target.textCompetency = null;
    }
}
