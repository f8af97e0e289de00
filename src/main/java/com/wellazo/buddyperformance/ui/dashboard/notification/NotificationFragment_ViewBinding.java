/*
 * Copies the fragment's list, empty-state layout, empty image and refresh layout into its fields,
 * looking each up by id in the fragment's view, and sets them back to null on unbind. Binding
 * happens once per view, and unbind may be called only once after it.
 */
package com.wellazo.buddyperformance.ui.dashboard.notification;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellazo.buddyperformance.R;

public class NotificationFragment_ViewBinding
		implements Unbinder {
	private NotificationFragment target;

	public NotificationFragment_ViewBinding(NotificationFragment target,
			View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type. The
		// quoted name appears in that error message.
		target.recyclerNotification = Utils.findRequiredViewAsType(source, R.id.recycler_notification, "field 'recyclerNotification'", RecyclerView.class);
		target.layoutEmptyNotification = Utils.findRequiredViewAsType(source, R.id.layout_empty_notification, "field 'layoutEmptyNotification'", RelativeLayout.class);
		target.imageEmptyNotification = Utils.findRequiredViewAsType(source, R.id.image_empty_notification, "field 'imageEmptyNotification'", AppCompatImageView.class);
		target.swipeRefreshNotification = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_notification, "field 'swipeRefreshNotification'", SwipeRefreshLayout.class);
	}

	@Override
	public void unbind() {
		NotificationFragment target = this.target;
		// target is set to null first, so a repeated unbind is caught here instead of clearing
		// fields twice.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerNotification = null;
		target.layoutEmptyNotification = null;
		target.imageEmptyNotification = null;
		target.swipeRefreshNotification = null;
	}
}
