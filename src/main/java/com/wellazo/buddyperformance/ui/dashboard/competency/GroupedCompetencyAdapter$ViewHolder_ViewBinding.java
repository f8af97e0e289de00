/*
 * Binds and releases the five views of one category row in the grouped competency list: the
 * clickable header, the expandable section, the category name, the nested competency list and the
 * expand icon. The constructor assigns each view it finds by id in the row to the ViewHolder.
 * unbind nulls them all and throws IllegalStateException if it is called a second time.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class GroupedCompetencyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupedCompetencyAdapter.ViewHolder target;

    public GroupedCompetencyAdapter$ViewHolder_ViewBinding(GroupedCompetencyAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every id must be present in the row layout with a matching view type, or construction
        // throws before any later field is set.
        target.categoryHeader = Utils.findRequiredViewAsType(source, R.id.categoryHeader, "field 'categoryHeader'", RelativeLayout.class);
        target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
        target.textCategory = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'textCategory'", AppCompatTextView.class);
        target.competencyRecycler = Utils.findRequiredViewAsType(source, R.id.competency_recycler, "field 'competencyRecycler'", RecyclerView.class);
        target.expandIcon = Utils.findRequiredViewAsType(source, R.id.expandIcon, "field 'expandIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        GroupedCompetencyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.categoryHeader = null;
        target.expandableLayout = null;
        target.textCategory = null;
        target.competencyRecycler = null;
        target.expandIcon = null;
    }
}
