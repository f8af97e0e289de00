/*
 * Starts the competency detail screen and hands its inputs to the single fragment it hosts.
 * createIntent packs the level summary, competency name and identity info as extras under the
 * three keys, and createFragment reads them back under the same keys and passes them to
 * CompetencyDetailFragment.newInstance.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.feedback.Competency;
import app.feedback.CompetencyLevel;

import base.SingleFragmentActivity;

public class CompetencyDetailActivity extends SingleFragmentActivity {

    public static final String extra_competency_name = "extra_competency_name";
    public static final String extra_level_summary = "extra_level_summary";
    public static final String extra_identity_info = "extra_identity_info";

    public static Intent createIntent(Context context, CompetencyLevel levelSummary, String competencyName, Competency identityInfo) {
        Intent intent = new Intent(context, CompetencyDetailActivity.class);
        intent.putExtra(extra_level_summary, levelSummary);
        intent.putExtra(extra_competency_name, competencyName);
        intent.putExtra(extra_identity_info, identityInfo);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Any extra that was not put comes back as null, and the fragment then depends on the
        // identity info when the level summary is null.
        CompetencyLevel levelSummary = getIntent().getParcelableExtra(extra_level_summary);
        String competencyName = getIntent().getStringExtra(extra_competency_name);
        Competency identityInfo = getIntent().getParcelableExtra(extra_identity_info);
        return CompetencyDetailFragment.newInstance(levelSummary, competencyName, identityInfo);
    }
}
