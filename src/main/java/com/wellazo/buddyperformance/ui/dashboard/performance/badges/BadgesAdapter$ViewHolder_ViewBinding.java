/*
 * Fills a BadgesAdapter.ViewHolder's four view fields from an item view by id when the holder is
 * built. unbind clears them again and throws if called twice. No click handlers are wired here;
 * the adapter sets clicks itself in onBindViewHolder.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.badges;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellazo.buddyperformance.R;

public class BadgesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BadgesAdapter.ViewHolder target;

    public BadgesAdapter$ViewHolder_ViewBinding(BadgesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if an id is missing from the item view or belongs to another view type; the
        // quoted text names the field in that message.
        target.layoutBadge = Utils.findRequiredViewAsType(source, R.id.layout_badge, "field 'layoutBadge'", RelativeLayout.class);
        target.imageBadge = Utils.findRequiredViewAsType(source, R.id.image_badge, "field 'imageBadge'", AppCompatImageView.class);
        target.textBadgeName = Utils.findRequiredViewAsType(source, R.id.text_badge_name, "field 'textBadgeName'", AppCompatTextView.class);
        target.textBadgeCount = Utils.findRequiredViewAsType(source, R.id.text_badge_count, "field 'textBadgeCount'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        BadgesAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutBadge = null;
        target.imageBadge = null;
        target.textBadgeName = null;
        target.textBadgeCount = null;
    }
}
