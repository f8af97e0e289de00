/*
 * Binds and releases the four views a PollFragment reads from its layout: the list, the
 * empty-state container and its image, and the swipe-to-refresh wrapper. The constructor looks
 * each one up by id in the given root view and writes it into the fragment's fields. unbind later
 * nulls those same fields so the fragment stops holding the view hierarchy.
 */
package com.wellazo.buddyperformance.ui.dashboard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class PollFragment_ViewBinding implements Unbinder {
    private PollFragment target;

    public PollFragment_ViewBinding(PollFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class, and the quoted field name goes into that error message.
        target.recyclerTemplate = Utils.findRequiredViewAsType(source, R.id.recycler_template, "field 'recyclerTemplate'", RecyclerView.class);
        target.layoutEmptyNotification = Utils.findRequiredViewAsType(source, R.id.layout_empty_notification, "field 'layoutEmptyNotification'", RelativeLayout.class);
        target.imageEmptyNotification = Utils.findRequiredViewAsType(source, R.id.image_empty_notification, "field 'imageEmptyNotification'", AppCompatImageView.class);
        target.swipeRefreshNotification = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_notification, "field 'swipeRefreshNotification'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PollFragment target = this.target;
        // Clearing this.target on the first call makes the binding single-use, so a second unbind
        // fails here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerTemplate = null;
        target.layoutEmptyNotification = null;
        target.imageEmptyNotification = null;
        target.swipeRefreshNotification = null;
    }
}
