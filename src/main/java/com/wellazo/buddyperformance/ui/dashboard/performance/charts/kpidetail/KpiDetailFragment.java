/*
 * Shows a list of KPI items in a three-column grid under a toolbar whose left icon closes the
 * screen. newInstance puts the list into the arguments bundle and readArguments copies it into
 * kpiList. onCreateView inflates and binds the views, and onViewCreated then builds the adapter
 * and hands it the list. kpiList must already be set when initViews runs, because that is where it
 * reaches the adapter.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts.kpidetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.PerformanceKpiAdapter;
import com.wellazo.buddyperformance.view.SimpleToolbar;

import java.util.ArrayList;

import base.BaseDetailFragment;

import app.feedback.KpiItem;

public class KpiDetailFragment extends BaseDetailFragment {

    @BindView(R.id.toolbar) SimpleToolbar toolbar;
    @BindView(R.id.recycler_kpi_detail) RecyclerView recyclerKpiDetailView;

    private ArrayList<KpiItem> kpiList;
    private PerformanceKpiAdapter kpiAdapter;

    private void initViews() {
        toolbar.setLeftIconOnClickListener(this::onToolbarBack);

        kpiAdapter = new PerformanceKpiAdapter(false);
        // Three spans per row, so for example seven items fill two full rows and one item on a
        // third.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerKpiDetailView.setLayoutManager(layoutManager);
        recyclerKpiDetailView.setAdapter(kpiAdapter);
        kpiAdapter.setItems(kpiList);
    }

    private void onToolbarBack(View view) {
        // Finishing the host activity closes the whole screen instead of popping only this
        // fragment.
        getActivity().finish();
    }

    public static KpiDetailFragment newInstance(ArrayList<KpiItem> kpiList) {
        Bundle bundle = new Bundle();
        // The argument key is the same string that the activity uses for its intent extra, and
        // readArguments reads it back under that key.
        bundle.putParcelableArrayList("extra_kpi_list", kpiList);

        KpiDetailFragment fragment = new KpiDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        kpiList = getArguments().getParcelableArrayList("extra_kpi_list");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kp_detail, container, false);
        // The unbinder goes into the inherited field, so the bindings can be cleared later through
        // it.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
