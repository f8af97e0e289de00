/*
 * Opens the KPI detail screen for a given list of KPI items. newIntent stores the list under
 * "extra_kpi_list", and createFragment reads it back under that same key to build the fragment, so
 * the two keys must stay equal.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts.kpidetail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import base.BaseDetailActivity;

import app.feedback.KpiItem;

public class KpiDetailActivity extends BaseDetailActivity {

  public static Intent newIntent(Context ctx, ArrayList<KpiItem> kpiList) {
    Intent intent = new Intent(ctx, KpiDetailActivity.class);
    intent.putParcelableArrayListExtra("extra_kpi_list", kpiList);
    return intent;
  }

  @Override
  protected Fragment createFragment() {
    return KpiDetailFragment.newInstance(getIntent().getParcelableArrayListExtra("extra_kpi_list"));
  }
}
