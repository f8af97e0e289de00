/*
 * Connects the three views of one NotificationDetailAdapter row to the holder's fields, and later
 * clears them. The constructor looks each view up by id under the row's root view, and unbind
 * releases those references exactly once.
 */
package com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class NotificationDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationDetailAdapter.ViewHolder target;

  public NotificationDetailAdapter$ViewHolder_ViewBinding(NotificationDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from the row layout or has another
    // type; the quoted field name appears in that error message.
    target.textCompetency = Utils.findRequiredViewAsType(source, R.id.text_competency, "field 'textCompetency'", AppCompatTextView.class);
    target.textNote = Utils.findRequiredViewAsType(source, R.id.text_note, "field 'textNote'", AppCompatTextView.class);
    target.imageGivenFeedback = Utils.findRequiredViewAsType(source, R.id.image_given_feedback, "field 'imageGivenFeedback'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    NotificationDetailAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a failing later step leaves this binder
    // marked as spent.
    this.target = null;

    target.textCompetency = null;
    target.textNote = null;
    target.imageGivenFeedback = null;
  }
}
