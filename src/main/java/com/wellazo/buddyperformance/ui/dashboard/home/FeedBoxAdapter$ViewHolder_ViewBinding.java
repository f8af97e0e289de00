/*
 * Looks up each view of one feed card in a source view by its resource id and stores it in the
 * matching field of a FeedBoxAdapter.ViewHolder, then clears those fields again on unbind. The
 * constructor does every lookup at once, so a layout that lacks any of the twelve ids, or holds
 * one of them on a view of the wrong type, fails right there with an exception naming the field.
 */
package com.wellazo.buddyperformance.ui.dashboard.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class FeedBoxAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which marks the binding as spent.
   */
  private FeedBoxAdapter.ViewHolder target;

  public FeedBoxAdapter$ViewHolder_ViewBinding(FeedBoxAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each quoted field name is used only in the failure message when the view is absent or of
    // another type.
    target.root = Utils.findRequiredViewAsType(source, R.id.card_employee, "field 'root'", CardView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.image_employee_photo, "field 'avatarView'", ImageView.class);
    target.textEmployeeName = Utils.findRequiredViewAsType(source, R.id.text_employee_name, "field 'textEmployeeName'", AppCompatTextView.class);
    target.imageCircleState = Utils.findRequiredViewAsType(source, R.id.image_circle_state, "field 'imageCircleState'", AppCompatImageView.class);
    target.textSubject = Utils.findRequiredViewAsType(source, R.id.text_subject, "field 'textSubject'", AppCompatTextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
    target.textClock = Utils.findRequiredViewAsType(source, R.id.text_clock, "field 'textClock'", AppCompatTextView.class);
    target.textStateDescription = Utils.findRequiredViewAsType(source, R.id.text_state_description, "field 'textStateDescription'", AppCompatTextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", AppCompatTextView.class);
    target.requesterImageView = Utils.findRequiredViewAsType(source, R.id.requesterImageView, "field 'requesterImageView'", ImageView.class);
    target.requesterStatusTextView = Utils.findRequiredViewAsType(source, R.id.requesterStatusTextView, "field 'requesterStatusTextView'", TextView.class);
    target.requesterLayout = Utils.findRequiredViewAsType(source, R.id.requesterLayout, "field 'requesterLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the holder's views are cleared.
    FeedBoxAdapter.ViewHolder target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.avatarView = null;
    target.textEmployeeName = null;
    target.imageCircleState = null;
    target.textSubject = null;
    target.textDate = null;
    target.textClock = null;
    target.textStateDescription = null;
    target.statusTextView = null;
    target.requesterImageView = null;
    target.requesterStatusTextView = null;
    target.requesterLayout = null;
  }
}
