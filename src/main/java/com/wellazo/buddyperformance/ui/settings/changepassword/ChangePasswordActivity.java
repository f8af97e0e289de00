/*
 * Opens a screen that hosts one ChangePasswordFragment: newIntent builds the explicit intent, and
 * createFragment gives SingleFragmentActivity a new fragment to show.
 */
package com.wellazo.buddyperformance.ui.settings.changepassword;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.SingleFragmentActivity;

public class ChangePasswordActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return ChangePasswordFragment.newInstance();
    }

}
