/*
 * Binds the header, expandable area, category label, expand icon and competency chip view of one
 * category row in GroupedFeedbackCompetencyAdapter, and unbind nulls them again, throwing if it is
 * called a second time.
 */
package com.wellazo.buddyperformance.ui.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.ChipCompetencyView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class GroupedFeedbackCompetencyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupedFeedbackCompetencyAdapter.ViewHolder target;

    public GroupedFeedbackCompetencyAdapter$ViewHolder_ViewBinding(GroupedFeedbackCompetencyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.categoryHeader = Utils.findRequiredViewAsType(source, R.id.categoryHeader, "field 'categoryHeader'", RelativeLayout.class);
        target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
        target.textCategory = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'textCategory'", AppCompatTextView.class);
        target.expandIcon = Utils.findRequiredViewAsType(source, R.id.expandIcon, "field 'expandIcon'", ImageView.class);
        target.chipCompetencyView = Utils.findRequiredViewAsType(source, R.id.view_chip_competency, "field 'chipCompetencyView'", ChipCompetencyView.class);
    }

    @Override
    public void unbind() {
        GroupedFeedbackCompetencyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryHeader = null;
        target.expandableLayout = null;
        target.textCategory = null;
        target.expandIcon = null;
        target.chipCompetencyView = null;
    }
}
