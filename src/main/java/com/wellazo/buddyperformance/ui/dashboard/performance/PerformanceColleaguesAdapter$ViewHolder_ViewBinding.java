/*
 * Connects the four views of one colleague row to its holder's fields and releases them exactly
 * once on unbind. Two views are bound as plain Views without a type check, and two are cast to
 * their widget classes.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.AvatarView;

public class PerformanceColleaguesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PerformanceColleaguesAdapter.ViewHolder target;

  public PerformanceColleaguesAdapter$ViewHolder_ViewBinding(
      PerformanceColleaguesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView still throws when the id is missing, but it accepts a view of any class.
    target.viewColleagueSelected = Utils.findRequiredView(source, R.id.view_colleague_selected, "field 'viewColleagueSelected'");
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.image_colleagues_photo, "field 'avatarView'", AvatarView.class);
    target.textColleaguesName = Utils.findRequiredViewAsType(source, R.id.text_colleagues_name, "field 'textColleaguesName'", AppCompatTextView.class);
    target.viewColleagues = Utils.findRequiredView(source, R.id.view_colleagues, "field 'viewColleagues'");
  }

  @Override
  public void unbind() {
    PerformanceColleaguesAdapter.ViewHolder target = this.target;
    // The stored target is the only sign of whether unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer refers to views from its row.
    target.viewColleagueSelected = null;
    target.avatarView = null;
    target.textColleaguesName = null;
    target.viewColleagues = null;
  }
}
