/*
 * Binds the twelve view fields of a CreatePollFragment to the views in its inflated layout, and
 * clears them again. The constructor looks up each view by resource id in the given root view and
 * casts it to the field's type. unbind then forgets the fragment and nulls every field. The
 * binding object is the only link back to the fragment, so it is single-use: construct it once per
 * inflated view and unbind it once when that view is torn down.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.create;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;
import com.wellazo.buddyperformance.view.SurveySelectionChipView;
import com.wellazo.buddyperformance.view.SurveySelectionView;

public final class CreatePollFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private CreatePollFragment fragment;

  public CreatePollFragment_ViewBinding(CreatePollFragment fragment, View view) {
    this.fragment = fragment;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from the layout or the view
    // is not of the given class. The quoted field name goes into that error message.
    fragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    fragment.selectTarget = Utils.findRequiredViewAsType(view, R.id.select_target, "field 'selectTarget'", SurveySelectionChipView.class);
    fragment.selectReply = Utils.findRequiredViewAsType(view, R.id.select_reply, "field 'selectReply'", SurveySelectionChipView.class);
    fragment.beginDate = Utils.findRequiredViewAsType(view, R.id.begin_date, "field 'beginDate'", SurveySelectionView.class);
    fragment.endDate = Utils.findRequiredViewAsType(view, R.id.end_date, "field 'endDate'", SurveySelectionView.class);
    fragment.btnSave = Utils.findRequiredViewAsType(view, R.id.btn_save, "field 'btnSave'", Button.class);
    fragment.pollTitle = Utils.findRequiredViewAsType(view, R.id.poll_title, "field 'pollTitle'", TextView.class);
    fragment.templateImage = Utils.findRequiredViewAsType(view, R.id.templateImage, "field 'templateImage'", ImageView.class);
    fragment.textTargetEmployeeName = Utils.findRequiredViewAsType(view, R.id.text_name, "field 'textTargetEmployeeName'", TextView.class);
    fragment.imgTargetEmployee = Utils.findRequiredViewAsType(view, R.id.profile_photo, "field 'imgTargetEmployee'", ImageView.class);
    fragment.progressLayout = Utils.findRequiredViewAsType(view, R.id.layout_progress, "field 'progressLayout'", RelativeLayout.class);
    fragment.questionAndAnswersButton = Utils.findRequiredViewAsType(view, R.id.questionAndAnswersButton, "field 'questionAndAnswersButton'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    CreatePollFragment fragment = this.fragment;
    // A second unbind call fails here instead of silently doing nothing.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Cleared first so the binding no longer refers to the fragment while its fields are nulled.
      this.fragment = null;
      fragment.toolbar = null;
      fragment.selectTarget = null;
      fragment.selectReply = null;
      fragment.beginDate = null;
      fragment.endDate = null;
      fragment.btnSave = null;
      fragment.pollTitle = null;
      fragment.templateImage = null;
      fragment.textTargetEmployeeName = null;
      fragment.imgTargetEmployee = null;
      fragment.progressLayout = null;
      fragment.questionAndAnswersButton = null;
    }
  }
}
