/*
 * Hosts GiveFeedbackFragment as the screen's only fragment, handing it the feedback id that
 * newIntent puts into the launching intent.
 */
package com.wellazo.buddyperformance.ui.givefeedback;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.SingleFragmentActivity;

public class GiveFeedbackActivity extends SingleFragmentActivity {

    private static final String EXTRA_FEEDBACK_ID = "extra_feedback_id";

    public static Intent newIntent (Context context, int feedbackId) {
        Intent intent = new Intent(context, GiveFeedbackActivity.class);
        intent.putExtra(EXTRA_FEEDBACK_ID, feedbackId);
        return intent;
    }

    @Override
    protected Fragment createFragment () {
        // An intent without the extra yields id 0, which is also the fragment's own default when
        // its argument is absent.
        return GiveFeedbackFragment.newInstance(getIntent().getIntExtra(EXTRA_FEEDBACK_ID, 0));
    }
}
