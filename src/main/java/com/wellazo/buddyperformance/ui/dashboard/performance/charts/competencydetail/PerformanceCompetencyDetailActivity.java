/*
 * Hosts a single PerformanceCompetencyDetailFragment and passes it its inputs: newIntent packs the
 * employee id, competency list, weighted score and colleagues flag into intent extras, and
 * createFragment reads them back with the fragment's extra keys and builds the fragment from them.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import base.SingleFragmentActivity;

import app.feedback.CompetencyProgress;

public class PerformanceCompetencyDetailActivity extends SingleFragmentActivity {

  public static Intent newIntent(Context context, int employeeId, ArrayList<CompetencyProgress> competencyList, String weightedScore, boolean isColleaguesDetail) {
    Intent intent = new Intent(context, PerformanceCompetencyDetailActivity.class);
    intent.putExtra(PerformanceCompetencyDetailFragment.EXTRA_EMPLOYEE_ID, employeeId);
    intent.putParcelableArrayListExtra(PerformanceCompetencyDetailFragment.EXTRA_COMPETENCY_LIST, competencyList);
    intent.putExtra(PerformanceCompetencyDetailFragment.EXTRA_WEIGHTED_SCORE, weightedScore);
    intent.putExtra(PerformanceCompetencyDetailFragment.EXTRA_IS_COLLEAGUES_DETAIL, isColleaguesDetail);
    return intent;
  }

  @Override
  protected Fragment createFragment() {
    Intent intent = getIntent();
    // Missing extras fall back to 0 and false, while the list and score come back null when
    // absent.
    int employeeId = intent.getIntExtra(PerformanceCompetencyDetailFragment.EXTRA_EMPLOYEE_ID, 0);
    ArrayList<CompetencyProgress> competencyList = intent.getParcelableArrayListExtra(PerformanceCompetencyDetailFragment.EXTRA_COMPETENCY_LIST);
    String weightedScore = intent.getStringExtra(PerformanceCompetencyDetailFragment.EXTRA_WEIGHTED_SCORE);
    boolean isColleaguesDetail = intent.getBooleanExtra(PerformanceCompetencyDetailFragment.EXTRA_IS_COLLEAGUES_DETAIL, false);
    // The fragment moves these into its arguments, so they survive its re-creation.
    return PerformanceCompetencyDetailFragment.newInstance(employeeId, competencyList, weightedScore, isColleaguesDetail);
  }
}
