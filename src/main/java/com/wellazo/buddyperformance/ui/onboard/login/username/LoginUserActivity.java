/*
 * Builds the launch intent for the email step of login, carrying an open type that the host passes
 * to LoginUserFragment.
 */
package com.wellazo.buddyperformance.ui.onboard.login.username;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.SingleFragmentActivity;

public class LoginUserActivity extends SingleFragmentActivity {
    private static final String EXTRA_OPEN_TYPE = "extra_open_type";

    public static Intent newIntent(Context context, int openType) {
        Intent intent = new Intent(context, LoginUserActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every other activity in the task, so this
        // screen starts a fresh task with nothing to go back to.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_OPEN_TYPE, openType);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Without the extra, the fragment opens as a plain login screen.
        return LoginUserFragment.newInstance(getIntent().getIntExtra(EXTRA_OPEN_TYPE, LoginUserFragment.OPEN_LOGIN_SCREEN));
    }
}
