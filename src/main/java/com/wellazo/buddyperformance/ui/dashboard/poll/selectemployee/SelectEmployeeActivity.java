package com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import base.SingleFragmentActivity;

import xf.SelectType;

public class SelectEmployeeActivity extends SingleFragmentActivity {

    /**
     * Creates the Intent that opens the employee selection screen.
     * @param context the context of parent activity
     * @param selectType find the type of select either requestee or requester
     * @param preselectedIds that list of employee ids
     */
    public static Intent newIntent(Context context, SelectType selectType, ArrayList<Integer> preselectedIds) {
        // The extra keys written here must match the ones createFragment() reads, or the fragment
        // gets null arguments.
        Intent intent = new Intent(context, SelectEmployeeActivity.class);
        intent.putExtra("SELECT_TYPE", selectType);
        // The list may be null, and then the fragment simply preselects no one.
        intent.putIntegerArrayListExtra("PRESELECT_REQUESTER_IDS_LIST",preselectedIds);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Both extras are passed straight into the fragment's arguments so they survive fragment
        // re-creation.
        return SelectEmployeeFragment.newInstance((SelectType) getIntent().getSerializableExtra("SELECT_TYPE"), getIntent().getIntegerArrayListExtra("PRESELECT_REQUESTER_IDS_LIST"));
    }
}
