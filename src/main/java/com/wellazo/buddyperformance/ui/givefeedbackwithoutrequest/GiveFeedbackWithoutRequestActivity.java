/*
 * Hosts the feedback fragment as its single screen: createIntent builds the explicit intent that
 * starts this activity, and createFragment supplies a new fragment instance for the base activity
 * to show.
 */
package com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.SingleFragmentActivity;

public class GiveFeedbackWithoutRequestActivity extends SingleFragmentActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, GiveFeedbackWithoutRequestActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return GiveFeedbackWithoutRequestFragment.newInstance();
    }

}
