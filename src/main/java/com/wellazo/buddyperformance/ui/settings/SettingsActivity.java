/*
 * Opens the settings screen. createIntent builds the launch intent, and createFragment hands the
 * base activity a new SettingsFragment to show.
 */
package com.wellazo.buddyperformance.ui.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.SingleFragmentActivity;

public class SettingsActivity extends SingleFragmentActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return SettingsFragment.newInstance();
    }
}
