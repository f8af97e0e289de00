/*
 * Shows an employee's KPI and competency summaries on two chamber cards and opens a detail screen
 * when a card with content is tapped. After the view is bound, onViewCreated attaches this
 * fragment to the three presenters, and initViews builds both adapters and calls fetchData, which
 * asks each presenter to load data for employeeId. Results come back through the view callbacks:
 * lists are kept in fields for the detail screens and converted by DateFormatter for the card
 * adapters, while errors show a snackbar. onDestroyView detaches the presenters before the base
 * class handles the view's destruction.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import chart.ChartCompetencyPresenter;
import bf.OnChamberCardClickListener;
import chart.KpiPresenter;
import chart.KpiView;
import chart.WeightedScoreView;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail.PerformanceCompetencyDetailActivity;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.kpidetail.KpiDetailActivity;
import com.wellazo.buddyperformance.view.PerformanceChamberCardView;

import lf.CompetencyPresenter;
import lf.EmployeeSelectionListener;

import java.util.ArrayList;
import java.util.List;

import app.feedback.CompetencyProgress;
import app.feedback.KpiItem;

import session.SessionManager;

import xf.DateFormatter;
import util.Snackbars;

import views.ContentViewFinder;

public class ChartsFragment extends BaseFragment implements KpiView, EmployeeSelectionListener, OnChamberCardClickListener, WeightedScoreView {

    /**
     * The three presenters and the session are not assigned in this class; they must be in place
     * before onViewCreated, which uses them.
     */
    KpiPresenter kpiPresenter;
    ChartCompetencyPresenter competencyPresenter;
    CompetencyPresenter employeePresenter;
    SessionManager session;

    @BindView(R.id.performance_card_kpi)
    PerformanceChamberCardView<PerformanceKpiAdapter> performanceCardKpiView;
    @BindView(R.id.performance_card_competency)
    PerformanceChamberCardView<PerformanceCompetencyAdapter> performanceCardCompetencyView;

    /**
     * Read from the arguments in readArguments and passed unchanged to each presenter fetch and to
     * the competency detail screen.
     */
    private int employeeId;
    private boolean isColleaguesDetail;
    /**
     * Lists kept for the detail screens: kpiItems as received and competencyItems after
     * normalizeCompetencies. The adapters hold chart-formatted versions, and both fields stay null
     * until the first load.
     */
    private ArrayList<KpiItem> kpiItems;
    private ArrayList<CompetencyProgress> competencyItems;
    private String weightedScore;

    private PerformanceKpiAdapter kpiAdapter;
    private PerformanceCompetencyAdapter competencyAdapter;

    /* UI */

    private void initViews() {
        kpiAdapter = new PerformanceKpiAdapter(true);
        performanceCardKpiView.setContentAdapter(kpiAdapter);
        // The tab ids passed here must match the ones checked in onChamberCardClicked.
        performanceCardKpiView.setListener(this, 1); // 1 Kpi 2 Competency
        
        // Half width with no feedback icon, so the null listener is never called; compact mode
        // follows the organization setting that also hides the weighted score.
        competencyAdapter = new PerformanceCompetencyAdapter(true, false, null);
        competencyAdapter.setCompact(session.getUser().getOrganizationSetting().isHideCompetencyDetail());
        performanceCardCompetencyView.setContentAdapter(competencyAdapter);
        performanceCardCompetencyView.setListener(this, 2);// 1 Kpi 2 Competency
        
        fetchData();
    }

    /**
     * The values go into a Bundle rather than fields, so they survive the system recreating the
     * fragment and are read back in readArguments.
     */
    public static ChartsFragment newInstance(int employeeId, boolean isColleaguesDetail) {
        Bundle args = new Bundle();
        args.putInt("arg_employee_id", employeeId);
        args.putBoolean("arg_is_colleagues_detail", isColleaguesDetail);
        ChartsFragment fragment = new ChartsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        employeeId = args.getInt("arg_employee_id");
        // A missing colleagues flag defaults to false; a missing employee id reads as 0 through
        // getInt's default.
        isColleaguesDetail = args.getBoolean("arg_is_colleagues_detail", false);    }

    @Override
    public void onKpiError(String msg) {
        Snackbars.make(ContentViewFinder.getContentView(getActivity()), msg).show();
    }

    @Override
    public void onCompetencyError(String msg) {
        Snackbars.make(ContentViewFinder.getContentView(getActivity()), msg).show();
    }

    @Override
    public void onWeightedScoreError(String msg) {
        Snackbars.make(ContentViewFinder.getContentView(getActivity()), msg).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_charts, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenters are attached before initViews, because initViews ends by calling fetchData
        // and results are delivered to the attached view.
        kpiPresenter.attachView(this);
        employeePresenter.attachView(this);
        competencyPresenter.attachView(this);
        initViews();
    }

    @Override
    public void onDestroyView() {
        kpiPresenter.detachView();
        employeePresenter.detachView();
        competencyPresenter.detachView();
        super.onDestroyView();
    }

    /* Support Methods */

    public void fetchData() {
        kpiPresenter.fetch(employeeId);
        employeePresenter.fetch(employeeId);
        competencyPresenter.fetch(employeeId);
    }

    /* Interface */

    @Override
    public void onChamberCardClicked(int tab) {
        // Tab 1 is the KPI card and tab 2 the competency card; a tap on a card whose adapter is
        // empty does nothing.
        if (tab == 1) {
            if (kpiAdapter.getItemCount() > 0) {
                startActivity(KpiDetailActivity.newIntent(getActivity(), kpiItems));
            }
        } else if (tab == 2) {
            if (competencyAdapter.getItemCount() > 0) {
                startActivity(PerformanceCompetencyDetailActivity.newIntent(getActivity(), employeeId, competencyItems, weightedScore, isColleaguesDetail));
            }
        }
    }

    @Override
    public void showKpiLoading(boolean isLoading) {
        performanceCardKpiView.setProgressVisible(isLoading);
    }

    @Override
    public void onKpisLoaded(List<KpiItem> items) {
        if (items != null) {
            // The cast assumes the presenter hands over an ArrayList; any other List type throws
            // ClassCastException here.
            kpiItems = (ArrayList<KpiItem>) items;
            kpiAdapter.setItems(DateFormatter.kpisForChart(kpiItems));
            // A KPI card with no chart items is hidden entirely, unlike the competency card, which
            // stays and shows its empty content.
            if (kpiAdapter.getItemCount() > 0) {
                performanceCardKpiView.setEmptyContentVisible(false);
                performanceCardKpiView.setVisibility(View.VISIBLE);
            } else {
                performanceCardKpiView.setVisibility(View.GONE);
            }
        } else {
            performanceCardKpiView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCompetencyLoading(boolean isLoading) {
        performanceCardCompetencyView.setProgressVisible(isLoading);
    }

    @Override
    public void onWeightedScoreLoaded(double score) {
        // The score is truncated toward zero and prefixed with a percent sign, so 87.6 becomes
        // "%87"; the same string is later passed to the competency detail screen.
        weightedScore = "%" + String.valueOf((int) score);

        performanceCardCompetencyView.setWeightedScore(weightedScore);
        // The card still receives the score before hiding it, and the field keeps it for the
        // detail screen either way.
        if (session.getUser().getOrganizationSetting().isHideCompetencyDetail()) {
            performanceCardCompetencyView.hideWeightedScore();
        }
    }

    @Override
    public void onCompetenciesLoaded(List<CompetencyProgress> items) {
        if (items != null) {
            ArrayList<CompetencyProgress> competencies = (ArrayList<CompetencyProgress>) items;
            // Competencies are normalized once; that list goes to the detail screen and its chart
            // form goes to the adapter.
            competencyItems = DateFormatter.normalizeCompetencies(competencies);
            competencyAdapter.setItems(DateFormatter.competenciesForChart(competencyItems));
            if (competencyAdapter.getItemCount() > 0) {
                performanceCardCompetencyView.setEmptyContentVisible(false);
            } else {
                performanceCardCompetencyView.setEmptyContentVisible(true);
            }
        } else {
            performanceCardCompetencyView.setEmptyContentVisible(true);
        }
    }
}
