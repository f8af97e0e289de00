/*
 * Fills the six view fields of a BadgesFragment from its inflated layout by id: the two badge
 * grids, their empty-state texts and the two progress layouts. unbind clears those fields once,
 * and a second call throws. No click handlers are bound here; the fragment handles taps through
 * its adapters.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.badges;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.GridRecyclerView;

public class BadgesFragment_ViewBinding implements Unbinder {
    private BadgesFragment target;

    public BadgesFragment_ViewBinding(BadgesFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing or the view is not
        // of the expected class, so both grids must be GridRecyclerView in the layout.
        target.recyclerCompetencyBadges = Utils.findRequiredViewAsType(source, R.id.recycler_competency_badges, "field 'recyclerCompetencyBadges'", GridRecyclerView.class);
        target.textEmptyCompetencyBadges = Utils.findRequiredViewAsType(source, R.id.text_empty_competency_badges, "field 'textEmptyCompetencyBadges'", AppCompatTextView.class);
        target.recyclerBadges = Utils.findRequiredViewAsType(source, R.id.recycler_badges, "field 'recyclerBadges'", GridRecyclerView.class);
        target.textEmptyBadges = Utils.findRequiredViewAsType(source, R.id.text_empty_badges, "field 'textEmptyBadges'", AppCompatTextView.class);
        target.layoutCompetencyProgress = Utils.findRequiredViewAsType(source, R.id.layout_competency_progress, "field 'layoutCompetencyProgress'", RelativeLayout.class);
        target.layoutBadgeProgress = Utils.findRequiredViewAsType(source, R.id.layout_badge_progress, "field 'layoutBadgeProgress'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BadgesFragment target = this.target;
        // Because target is nulled right after this check, any repeat call is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerCompetencyBadges = null;
        target.textEmptyCompetencyBadges = null;
        target.recyclerBadges = null;
        target.textEmptyBadges = null;
        target.layoutCompetencyProgress = null;
        target.layoutBadgeProgress = null;
    }
}
