/*
 * Binds the five row views of a PollAdapter.ViewHolder and releases them later. The constructor
 * looks up each view by id in the row and casts it to the field's type, all in one step. unbind
 * reverses this and can run only once per binding.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class PollAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PollAdapter.ViewHolder target;

  public PollAdapter$ViewHolder_ViewBinding(PollAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent from the row or the
    // view has another type, so a layout mismatch shows up when the row is bound.
    target.templateItem = Utils.findRequiredViewAsType(source, R.id.templateItem, "field 'templateItem'", TextView.class);
    target.templateImage = Utils.findRequiredViewAsType(source, R.id.templateImage, "field 'templateImage'", ImageView.class);
    target.textEndDate = Utils.findRequiredViewAsType(source, R.id.text_end_date, "field 'textEndDate'", TextView.class);
    target.textTargetEmployeeName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textTargetEmployeeName'", TextView.class);
    target.imgTargetEmployee = Utils.findRequiredViewAsType(source, R.id.profile_photo, "field 'imgTargetEmployee'", ImageView.class);
  }

  @Override
  public void unbind() {
    PollAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any second unbind call hit the exception
    // above.
    this.target = null;

    target.templateItem = null;
    target.templateImage = null;
    target.textEndDate = null;
    target.textTargetEmployeeName = null;
    target.imgTargetEmployee = null;
  }
}
