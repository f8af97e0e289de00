/*
 * Shows the competency feedback for one notification, with the requester's profile above it.
 * newInstance stores the id in the arguments, and readArguments copies it into notificationId.
 * After inflation and view binding, onViewCreated attaches the presenter and then runs setUpViews,
 * which builds the adapter before asking the presenter to load the id. The presenter answers
 * through showNotificationDetail or showError, and onDestroyView detaches it again. The presenter
 * itself is set from outside through NotificationDetailFragmentInjector.
 */
package com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleProfileToolbar;

import java.util.ArrayList;

import base.BaseFragment;

import app.feedback.FeedbackRequestDetail;
import app.feedback.Requester;

import util.Snackbars;

import views.ContentViewFinder;

import notification.NotificationDetailPresenter;
import notification.NotificationDetailView;

public class NotificationDetailFragment extends BaseFragment implements NotificationDetailView {

    /**
     * Assigned by NotificationDetailFragmentInjector, and must be set before onViewCreated runs.
     */
    NotificationDetailPresenter presenter;

    @BindView(R.id.toolbar_profile)
    SimpleProfileToolbar simpleProfileToolbar;

    @BindView(R.id.recycler_competency)
    RecyclerView recyclerCompetency;

    /**
     * Set only by readArguments; it keeps its default of 0 until that has run.
     */
    private int notificationId;

    private NotificationDetailAdapter adapter;


    private void setUpViews() {
        simpleProfileToolbar.setLeftIconOnClickListener(this::onBackClicked);

        // The adapter must exist before the load request below, because showNotificationDetail
        // writes into it.
        adapter = new NotificationDetailAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerCompetency.setLayoutManager(layoutManager);
        recyclerCompetency.setAdapter(adapter);

        // The presenter is already attached by onViewCreated at this point, so the result can
        // reach this view.
        presenter.loadNotificationDetail(notificationId);
    }

    private void onBackClicked(View view) {
        getActivity().finish();
    }

    public static NotificationDetailFragment newInstance(int notificationId) {
        Bundle args = new Bundle();
        // This key must match the one read in readArguments.
        args.putInt("arg_notification_id", notificationId);

        NotificationDetailFragment notificationDetailFragment = new NotificationDetailFragment();
        notificationDetailFragment.setArguments(args);

        return notificationDetailFragment;
    }

    @Override
    public void showError(String message) {
        Snackbars.make(ContentViewFinder.find(getActivity()), message).show();
    }

    @Override
    public void readArguments() {
        // getInt returns 0 if the argument was never set.
        notificationId = getArguments().getInt("arg_notification_id");
    }

    @Override
    public void showNotificationDetail(FeedbackRequestDetail feedbackRequestDetail) {

        Requester requester = feedbackRequestDetail.getRequester();

        // Without a requester, the profile part of the toolbar is hidden instead of being left
        // with empty values.
        if (requester != null) {
            simpleProfileToolbar.setPersonName(requester.getFullName());
            // Assumes the requester's title is non-null whenever a requester is present.
            simpleProfileToolbar.setPersonTitle(requester.getTitle().getName());
            simpleProfileToolbar.setProfilePhoto(requester.getImageUrl());
        } else {
            simpleProfileToolbar.hideProfileTab();
        }

        // The raw cast requires getFeedbacks to return an ArrayList at runtime; the adapter then
        // keeps that list.
        adapter.setItems((ArrayList) feedbackRequestDetail.getFeedbacks());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_detail, container, false);

        // The unbinder field is inherited, not declared in this class.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops late presenter results from touching views that are about to be
        // torn down.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        setUpViews();
    }
}
