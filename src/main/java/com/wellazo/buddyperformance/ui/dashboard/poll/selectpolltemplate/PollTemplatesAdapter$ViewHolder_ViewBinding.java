/*
 * Binds the title text and template image of a PollTemplatesAdapter.ViewHolder by id when
 * constructed, and releases them in unbind, which may run only once.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class PollTemplatesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PollTemplatesAdapter.ViewHolder target;

  public PollTemplatesAdapter$ViewHolder_ViewBinding(PollTemplatesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description when the id is missing or the view's type
    // differs.
    target.templateItem = Utils.findRequiredViewAsType(source, R.id.templateItem, "field 'templateItem'", TextView.class);
    target.templateImage = Utils.findRequiredViewAsType(source, R.id.templateImage, "field 'templateImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PollTemplatesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeat call throws.
    this.target = null;

    target.templateItem = null;
    target.templateImage = null;
  }
}
