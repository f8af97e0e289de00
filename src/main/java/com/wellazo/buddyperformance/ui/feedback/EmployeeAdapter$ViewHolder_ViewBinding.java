/*
 * Binds the name, photo and radio button fields of an EmployeeAdapter ViewHolder to views found by
 * id, and clears them again on unbind. Construction throws if a view is missing or has the wrong
 * type. A second unbind throws, because the target is already null.
 */
package com.wellazo.buddyperformance.ui.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;

public class EmployeeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmployeeAdapter.ViewHolder target;

  @UiThread
  public EmployeeAdapter$ViewHolder_ViewBinding(EmployeeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", AppCompatTextView.class);
    target.imageProfilePhoto = Utils.findRequiredViewAsType(source, R.id.image_profile_photo, "field 'imageProfilePhoto'", ImageView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so the check above catches any repeated unbind.
    this.target = null;

    target.textName = null;
    target.imageProfilePhoto = null;
    target.radioButton = null;
  }
}
