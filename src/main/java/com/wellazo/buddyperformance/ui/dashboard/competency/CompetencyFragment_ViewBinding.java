/*
 * Binds and releases the four views CompetencyFragment uses: the swipe-refresh wrapper, the list,
 * the toolbar and the layout that contains the toolbar. The constructor finds each view by id in
 * the fragment's root view and assigns it to the fragment. unbind nulls the same fields and works
 * only once, because the cleared target makes a second call throw.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;

public class CompetencyFragment_ViewBinding implements Unbinder {
    private CompetencyFragment target;

    public CompetencyFragment_ViewBinding(CompetencyFragment target, View source) {
        this.target = target;

        target.swipeRefreshCompetency = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_competency, "field 'swipeRefreshCompetency'", SwipeRefreshLayout.class);
        target.recyclerCompetency = Utils.findRequiredViewAsType(source, R.id.recycler_competency, "field 'recyclerCompetency'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        // The ConstraintLayout with id constraintLayout goes into toolbarLayout, which is the
        // container the fragment hides in dashboard mode.
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'toolbarLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        CompetencyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeRefreshCompetency = null;
        target.recyclerCompetency = null;
        target.toolbar = null;
        target.toolbarLayout = null;
    }
}
