/*
 * Opens the colleague detail screen for one employee. newIntent stores the employee under
 * "extra_hr_employee_detail", and createFragment reads it back under that key and passes it to the
 * fragment.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.colleaguesdetail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.SingleFragmentActivity;

import app.feedback.EmployeeDetail;

public class ColleaguesDetailActivity extends SingleFragmentActivity {

  public static Intent newIntent(Context ctx, EmployeeDetail hrEmployeeDetail) {
    Intent intent = new Intent(ctx, ColleaguesDetailActivity.class);
    intent.putExtra("extra_hr_employee_detail", hrEmployeeDetail);
    return intent;
  }

  @Override
  protected Fragment createFragment() {
    return ColleaguesDetailFragment.newInstance(getIntent().getParcelableExtra("extra_hr_employee_detail"));
  }
}
