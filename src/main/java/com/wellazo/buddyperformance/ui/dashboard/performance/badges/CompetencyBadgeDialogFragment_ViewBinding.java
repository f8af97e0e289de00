/*
 * Connects a CompetencyBadgeDialogFragment to its layout. The constructor looks up seven views by
 * id into the fragment's fields and routes clicks on the close button to buttonCloseClicked.
 * unbind clears those fields and removes the listener, and throws if it has already run. Field
 * names here must match the fragment's own.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.badges;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellazo.buddyperformance.R;

public class CompetencyBadgeDialogFragment_ViewBinding implements Unbinder {
    private CompetencyBadgeDialogFragment target;

    private View buttonClose;

    public CompetencyBadgeDialogFragment_ViewBinding(final CompetencyBadgeDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the quoted field if the id is absent from source
        // or the view has another type.
        target.layoutImageCompetency = Utils.findRequiredViewAsType(source, R.id.layout_image_competency, "field 'layoutImageCompetency'", RelativeLayout.class);
        target.badgeImage = Utils.findRequiredViewAsType(source, R.id.image_competency_badge, "field 'badgeImage'", AppCompatImageView.class);
        target.badgeName = Utils.findRequiredViewAsType(source, R.id.text_competency_badge_name, "field 'badgeName'", AppCompatTextView.class);
        target.badgeLevelValue = Utils.findRequiredViewAsType(source, R.id.text_level_value, "field 'badgeLevelValue'", AppCompatTextView.class);
        target.badgeDescription = Utils.findRequiredViewAsType(source, R.id.text_competency_badge_description, "field 'badgeDescription'", AppCompatTextView.class);
        target.badgeImageCup = Utils.findRequiredViewAsType(source, R.id.image_competency_cup, "field 'badgeImageCup'", AppCompatImageView.class);
        target.layoutImageCompetencyCup = Utils.findRequiredViewAsType(source, R.id.layout_image_competency_cup, "field 'layoutImageCompetencyCup'", RelativeLayout.class);
        // Kept in a field so unbind can remove the listener later.
        view = Utils.findRequiredView(source, R.id.button_close, "method 'buttonCloseClicked'");
        buttonClose = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // fast double tap calls dismiss once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CompetencyBadgeDialogFragment target = this.target;
        // Nulling target first makes any later unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutImageCompetency = null;
        target.badgeImage = null;
        target.badgeName = null;
        target.badgeLevelValue = null;
        target.badgeDescription = null;
        target.badgeImageCup = null;
        target.layoutImageCompetencyCup = null;

        // Removes the anonymous listener, which holds a reference to the fragment.
        buttonClose.setOnClickListener(null);
        buttonClose = null;
    }
}
