/*
 * Shows the behaviors of a competency, grouped by level, under a title and a toolbar. newInstance
 * stores the level summary, name and identity info as arguments, which readArguments copies back
 * into fields. Once the views are bound, onViewCreated attaches the presenter and calls
 * setupContent. With a level summary one BehaviorSection is shown at once; without one the
 * presenter loads the detail by the identity's id and calls back showCompetencyDetail or
 * showError.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;

import java.util.List;

import base.BaseFragment;

import app.feedback.Competency;
import app.feedback.CompetencyLevel;
import app.feedback.InformationLevels;

import mvp.CompetencyDetailPresenter;
import mvp.CompetencyDetailView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import util.Snackbars;

import views.ContentViewFinder;

public class CompetencyDetailFragment extends BaseFragment implements CompetencyDetailView {

    /**
     * Package-visible so CompetencyDetailPresenterInjector can assign it; it must be set before
     * onViewCreated, which calls attachView on it.
     */
    CompetencyDetailPresenter presenter;

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    @BindView(R.id.text_competency_detail)
    AppCompatTextView textCompetencyDetail;

    @BindView(R.id.recycler_competency_detail)
    RecyclerView recyclerCompetencyDetail;

    private static final String arg_level_summary = "arg_level_summary";
    private static final String arg_competency_name = "arg_competency_name";
    private static final String arg_identity_info = "arg_identity_info";

    private CompetencyLevel levelSummary;
    private String competencyName;
    private Competency identityInfo;

    private void setupRecyclerView(SectionedRecyclerViewAdapter sectionAdapter)
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerCompetencyDetail.setLayoutManager(layoutManager);
        recyclerCompetencyDetail.setAdapter(sectionAdapter);
    }

    private void setupContent()
    {
        // The left toolbar icon finishes the whole activity.
        toolbar.setLeftIconOnClickListener(this::onBackClicked);

        if (levelSummary != null) {
            // A given level summary shows just that one level, titled with the passed competency
            // name, behind a close icon.
            toolbar.setLayoutLeft(R.drawable.ic_close_back);
            textCompetencyDetail.setText(competencyName);
            SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
            BehaviorSection section = new BehaviorSection(levelSummary);
            sectionAdapter.addSection(section);
            setupRecyclerView(sectionAdapter);
        } else {
            // Without a level summary the details are requested from the presenter
            toolbar.setLayoutLeft(R.drawable.ic_arrow_back);
            // identityInfo must be non-null on this path, or getId throws a NullPointerException.
            presenter.loadCompetencyDetail(identityInfo.getId());
        }
    }

    private void onBackClicked(View view) {
        getActivity().finish();
    }

    /**
     * Arguments are kept in a Bundle so they survive the fragment being recreated; null values are
     * stored as they are.
     */
    public static CompetencyDetailFragment newInstance(CompetencyLevel levelSummary, String competencyName, Competency identityInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(arg_level_summary, levelSummary);
        bundle.putString(arg_competency_name, competencyName);
        bundle.putParcelable(arg_identity_info, identityInfo);

        CompetencyDetailFragment fragment = new CompetencyDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showBehaviorSections(List<CompetencyLevel> levels)
    {
        SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
        // Each level becomes its own section, so two levels with three and two behaviors give
        // seven rows: two headers and five items.
        for (CompetencyLevel level : levels) {
            BehaviorSection section = new BehaviorSection(level);
            sectionAdapter.addSection(section);
        }

        // Setting a new adapter replaces whatever list was shown before.
        setupRecyclerView(sectionAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_competency_detail, container, false);
        // Binding here, before onViewCreated, is what makes toolbar and the other views usable in
        // setupContent.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // attachView comes before setupContent because the else branch there already asks the
        // presenter to load.
        presenter.attachView(this);
        setupContent();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the base teardown runs, pairing with attachView in
        // onViewCreated.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showError(String exceptionMessage) {
        Snackbars.make(ContentViewFinder.find(this.getActivity()), exceptionMessage).show();
    }

    @Override
    public void showCompetencyDetail(InformationLevels alternativeOutput) {
        // When the data comes from the presenter, the title is taken from the information's name.
        textCompetencyDetail.setText(alternativeOutput.getInformation().getName());
        showBehaviorSections(alternativeOutput.getLevels());
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // getArguments is null when the fragment was made without newInstance, and this line would
        // then throw.
        this.levelSummary = bundle.getParcelable(arg_level_summary);
        this.competencyName = bundle.getString(arg_competency_name);
        this.identityInfo = bundle.getParcelable(arg_identity_info);
    }
}
