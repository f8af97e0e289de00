/*
 * Opens a screen whose only content is the dashboard's CompetencyFragment: newIntent builds the
 * explicit intent, and createFragment returns a new fragment for SingleFragmentActivity.
 */
package com.wellazo.buddyperformance.ui.settings.competencies;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.wellazo.buddyperformance.ui.dashboard.competency.CompetencyFragment;

import base.SingleFragmentActivity;

public class CompetenciesActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, CompetenciesActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return CompetencyFragment.newInstance();
    }

}
