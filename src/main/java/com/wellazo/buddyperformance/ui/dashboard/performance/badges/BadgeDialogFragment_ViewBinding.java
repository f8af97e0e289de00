/*
 * Connects a BadgeDialogFragment to its inflated layout. The constructor looks up five views by
 * id, writes them into the fragment's fields, and wires the close button to buttonCloseClicked.
 * unbind reverses this by clearing the fields and the listener, and it may run only once.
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

public class BadgeDialogFragment_ViewBinding implements Unbinder {
    private BadgeDialogFragment target;

    private View buttonClose;

    public BadgeDialogFragment_ViewBinding(final BadgeDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field, if the id is absent from source or the view
        // has another type, so layout and fields must stay in step.
        target.layoutImage = Utils.findRequiredViewAsType(source, R.id.layout_image, "field 'layoutImage'", RelativeLayout.class);
        target.badgeImage = Utils.findRequiredViewAsType(source, R.id.image_badge, "field 'badgeImage'", AppCompatImageView.class);
        target.badgeName = Utils.findRequiredViewAsType(source, R.id.text_badge_name, "field 'badgeName'", AppCompatTextView.class);
        target.badgeWon = Utils.findRequiredViewAsType(source, R.id.text_badge_won, "field 'badgeWon'", AppCompatTextView.class);
        target.badgeDescription = Utils.findRequiredViewAsType(source, R.id.text_badge_description, "field 'badgeDescription'", AppCompatTextView.class);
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
        BadgeDialogFragment target = this.target;
        // Clearing target first makes a second unbind fail here instead of touching stale fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutImage = null;
        target.badgeImage = null;
        target.badgeName = null;
        target.badgeWon = null;
        target.badgeDescription = null;

        // Removes the anonymous listener, which holds a reference to the fragment.
        buttonClose.setOnClickListener(null);
        buttonClose = null;
    }
}
