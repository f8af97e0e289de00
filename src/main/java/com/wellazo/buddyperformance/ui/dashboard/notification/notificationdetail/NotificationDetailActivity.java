/*
 * Opens a full-screen view of one notification's details. createIntent stores the given id as an
 * Intent extra, and createFragment reads it back to build the single NotificationDetailFragment
 * the activity hosts.
 */
package com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.SingleFragmentActivity;

public class NotificationDetailActivity extends SingleFragmentActivity {

    public static Intent createIntent(Context context, int requestId) {
        Intent intent = new Intent(context, NotificationDetailActivity.class);
        // The value passed as requestId is stored under the same key that createFragment reads, so
        // the two strings must stay equal.
        intent.putExtra("extra_notification_id", requestId);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // getIntExtra falls back to 0 when the extra is absent, such as when the activity is
        // started without createIntent.
        return NotificationDetailFragment.newInstance(getIntent().getIntExtra("extra_notification_id", 0));
    }
}
