/*
 * Hosts a FeedbackFragment as its single fragment and guards leaving it. On back, if the fragment
 * reports a selected employee, filled "what about" input or a selected competency, a warning
 * dialog opens; Done leaves the screen and Cancel only dismisses the dialog.
 */
package com.wellazo.buddyperformance.ui.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.wellazo.buddyperformance.R;

import base.SingleFragmentActivity;

public class FeedbackActivity extends SingleFragmentActivity {

  private void onDialogDone(DialogInterface dialog, int which) {
    // Calls the superclass back handling directly, skipping this class's override, so the dialog
    // is not shown again.
    super.onBackPressed();
  }

  private static void onDialogCancel(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, FeedbackActivity.class);
  }

  private void showExitDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.Common_Title_Warning);
    builder.setMessage(R.string.FeedbackRequest_AlertView_Message);
    builder.setPositiveButton(R.string.Common_Button_Done, this::onDialogDone);
    builder.setNegativeButton(R.string.Common_Button_Cancel, FeedbackActivity::onDialogCancel);
    builder.show();
  }

  @Override protected Fragment createFragment() {
    return FeedbackFragment.newInstance();
  }

  @Override public void onBackPressed() {
    // The cast holds because createFragment supplies a FeedbackFragment.
    FeedbackFragment feedbackFragment = (FeedbackFragment) fragment;
    // Ask for confirmation before leaving when the form already holds input.
    if (feedbackFragment.employeeSelected
        || feedbackFragment.whatAboutFilled
        || feedbackFragment.competencySelected) {
      showExitDialog();
    } else {
      super.onBackPressed();
    }
  }
}
