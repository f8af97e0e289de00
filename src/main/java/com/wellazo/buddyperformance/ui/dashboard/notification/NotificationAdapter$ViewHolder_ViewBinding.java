/*
 * Copies the five views of a notification row into the matching fields of
 * NotificationAdapter.ViewHolder, looking each up by id in the inflated row, and sets those fields
 * back to null on unbind. The constructor runs once per holder; unbind may be called only once
 * after it.
 */
package com.wellazo.buddyperformance.ui.dashboard.notification;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.AvatarView;
import com.wellazo.buddyperformance.view.NotificationTimeTextView;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {

	private NotificationAdapter.ViewHolder target;

	public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
			View source) {
		this.target = target;

		// findRequiredViewAsType throws if an id is missing from source or the view has another
		// type. The quoted field name is used in that error message.
		target.cardNotification = Utils.findRequiredViewAsType(source, R.id.card_notification, "field 'cardNotification'", CardView.class);
		target.avatarView = Utils.findRequiredViewAsType(source, R.id.image_notification, "field 'avatarView'", AvatarView.class);
		target.textNotification = Utils.findRequiredViewAsType(source, R.id.text_notification, "field 'textNotification'", AppCompatTextView.class);
		target.notificationTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'notificationTimeTextView'", NotificationTimeTextView.class);
		target.imageArrow = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'imageArrow'", AppCompatImageView.class);
	}

	@Override
	public void unbind() {
		NotificationAdapter.ViewHolder target = this.target;
		// target is set to null before the fields are cleared, so a second unbind call is caught
		// here.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cardNotification = null;
		target.avatarView = null;
		target.textNotification = null;
		target.notificationTimeTextView = null;
		target.imageArrow = null;
	}
}
