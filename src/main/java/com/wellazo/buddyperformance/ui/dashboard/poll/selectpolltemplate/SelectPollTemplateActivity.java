/*
 * Hosts the template picker. createIntent builds a plain launch intent with no extras, and
 * createFragment hands a new SelectPollTemplateFragment to the single-fragment base class.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.SingleFragmentActivity;

public class SelectPollTemplateActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SelectPollTemplateActivity.class);

        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return SelectPollTemplateFragment.newInstance();
    }
}
