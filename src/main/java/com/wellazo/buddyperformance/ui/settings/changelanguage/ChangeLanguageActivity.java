/*
 * Opens the language picker. createIntent builds the launch intent, and createFragment supplies a
 * new ChangeLanguageFragment for the toolbar-based activity to show.
 */
package com.wellazo.buddyperformance.ui.settings.changelanguage;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.ToolbarActivity;

public class ChangeLanguageActivity extends ToolbarActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, ChangeLanguageActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return ChangeLanguageFragment.newInstance();
    }
}
