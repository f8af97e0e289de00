/*
 * Launches the poll-answering screen: newIntent puts the poll id in the intent, and createFragment
 * reads it back to build the single hosted fragment.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.answer;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.SingleFragmentActivity;

public class AnswerPollActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context, int pollId) {
        Intent intent = new Intent(context, AnswerPollActivity.class);
        intent.putExtra("poll_id", pollId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // A missing extra yields id 0.
        final int pollId = getIntent().getIntExtra("poll_id", 0);
        return AnswerPollFragment.newInstance(pollId);
    }

}
