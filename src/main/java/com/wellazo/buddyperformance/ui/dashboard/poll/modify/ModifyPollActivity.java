/*
 * Hosts a single ModifyPollFragment for the poll template passed in the launching intent, and
 * forwards activity results to its fragments.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.modify;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

import base.SingleFragmentActivity;

import app.feedback.PerformanceReview;

public class ModifyPollActivity extends SingleFragmentActivity {

  public static Intent newIntent(Context context, PerformanceReview template) {
    Intent intent = new Intent(context, ModifyPollActivity.class);
    intent.putExtra("extra_modify_survey_selected_template", template);
    return intent;
  }

  @Override
  protected Fragment createFragment() {
    // The extra key must match the one newIntent writes; the template is handed on as the
    // fragment's argument.
    return ModifyPollFragment.newInstance(getIntent().getParcelableExtra("extra_modify_survey_selected_template"));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Pickers that the fragment starts through this activity report back here, so every fragment
    // in the manager receives the result and filters it by request code itself.
    List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

    for (Fragment f : fragmentList) {
      f.onActivityResult(requestCode, resultCode, intent);
    }
  }
}
