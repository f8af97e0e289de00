/*
 * Shows a paged list of polls for the dashboard's fourth tab, with pull-to-refresh and reloads on
 * bus RefreshEvents or when an editor screen returns RESULT_OK. PaginationHelper calls
 * loadNextPage as the list nears its end, and the presenter answers through showPolls or
 * showPollError. The page, loading and pagingStopped fields are shared state that isLoading and
 * hasLoadedAllItems report back to the paginator. reloadPolls resets that state and builds a new
 * paginator.
 */
package com.wellazo.buddyperformance.ui.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.poll.modify.ModifyPollActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate.PollAdapter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;

import poll.PollPresenter;
import poll.PollView;
import poll.PollViewActions;

import pagination.PaginationHelper;

import views.ContentViewFinder;

import le.RefreshEvent;

import app.feedback.PerformanceReview;

import session.SessionManager;

import bus.RxBus;

import xf.DateFormatter;
import xf.DisposableUtils;
import util.Snackbars;

import widget.LoadingListItem;

public class PollFragment extends BaseFragment implements PollView, PaginationHelper.PaginationListener, PollViewActions {

    PollPresenter presenter;
    RxBus router;
    SessionManager session;

    @BindView(R.id.recycler_template) RecyclerView recyclerTemplate;
    @BindView(R.id.layout_empty_notification) RelativeLayout layoutEmptyNotification;
    @BindView(R.id.image_empty_notification) AppCompatImageView imageEmptyNotification;
    @BindView(R.id.swipe_refresh_notification) SwipeRefreshLayout swipeRefreshNotification;

    private PollAdapter adapter;
    private PaginationHelper paginator;
    /**
     * The next 1-based page to request; showPolls advances it only after a full page.
     */
    private int page;
    /**
     * Items per page: setupPagination sets it to 10 and reloads keep it. A shorter reply ends
     * paging.
     */
    private int pageSize;
    /**
     * True while a request is in flight, so the paginator does not request again.
     */
    private boolean loading;
    /**
     * Once true, hasLoadedAllItems tells the paginator to stop; reloadPolls clears it.
     */
    private boolean pagingStopped;
    private CompositeDisposable disposables;
    /**
     * Request code for ModifyPollActivity. onActivityResult also accepts 1001, the dashboard's
     * template request code.
     */
    int modifyRequestCode = 1;

    public static PollFragment newInstance() {
        return new PollFragment();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poll, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        // Presenter and bus subscription are released with the view, since both can call into
        // views that are about to be unbound.
        presenter.detachView();
        DisposableUtils.dispose(disposables);
        super.onDestroyView();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        setupList();
        subscribeToRefreshEvents();
    }



    @Override public boolean hasLoadedAllItems() {
        return pagingStopped;
    }

    @Override public boolean isLoading() {
        return loading;
    }

    @Override public void showPolls(List<PerformanceReview> performanceReviews) {
        // Paging ends on a null reply, from page 20 on, or on a short page. With pageSize 10, page
        // 1 with 10 items sets the list and moves to page 2. Page 2 with 4 items appends them and
        // stops. Full pages stop once page 20 loads, so at most 20 pages are fetched. The list
        // must be an ArrayList for the casts below, and the empty state is only updated on this
        // ending path.
        if (performanceReviews == null || page >= 20 || performanceReviews.size() < pageSize) {
            disableLoading();
            appendPolls((ArrayList<PerformanceReview>) performanceReviews);
            updateEmptyState();
            swipeRefreshNotification.setRefreshing(false);
            return;
        }
        loading = false;
        appendPolls((ArrayList<PerformanceReview>) performanceReviews);
        page++;
        swipeRefreshNotification.setRefreshing(false);
    }

    @Override
    public void loadNextPage() {
        loading = true;
        // loading stays true until showPolls or showPollError runs.
        presenter.loadPolls(false, 2, page, pageSize);
    }

    /**
     * Resets to page 1 and rebuilds the paginator. setHasMoreDataToLoad(true) makes it request page 1
     * again.
     */
    private void reloadPolls() {
        // disableLoading acts on the old paginator, so one must exist. Every caller runs after
        // setupList has built it.
        disableLoading();
        page = 1;
        adapter.clearItems();
        // The old paginator is bound to the RecyclerView it was built with, so it is detached and
        // a new one is built for the current view.
        paginator.detach();
        paginator = null;
        paginator = PaginationHelper.with(recyclerTemplate, this)
                .setThreshold(1)
                .setEnabled(true)
                .setLoadingListItemCreator(new LoadingListItem())
                .build();
        loading = false;
        pagingStopped = false;
        paginator.setHasMoreDataToLoad(true);
    }

    private void setupPagination() {
        page = 1;
        pageSize = 10;
        loading = false;
        pagingStopped = false;
        paginator = PaginationHelper.with(recyclerTemplate, this)
                .setThreshold(1)
                .setEnabled(true)
                .setLoadingListItemCreator(new LoadingListItem())
                .build();
    }

    private void setupList() {
        ((DashboardActivity) requireActivity()).updateToolbarForTab(4);
        adapter = new PollAdapter(requireActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        recyclerTemplate.setLayoutManager(layoutManager);
        recyclerTemplate.setAdapter(adapter);

        // A paginator left from an earlier view means the fragment outlived its view, so the list
        // is reset and the paginator is rebuilt on the new RecyclerView. On the first creation,
        // the pagination state is set up from scratch.
        if (paginator != null) {
            reloadPolls();
        }
        else {
            setupPagination();
        }

        swipeRefreshNotification.setOnRefreshListener(this::refreshPolls);

        int color = ContextCompat.getColor(requireActivity(), R.color.cornflower_blue);
        swipeRefreshNotification.setColorSchemeColors(color);
    }

    private void updateEmptyState() {
        // Checks the adapter after appending. An empty list shows the empty layout with the image
        // from DateFormatter.emptyStateImage().
        if (adapter.getItemCount() == 0) {
            layoutEmptyNotification.setVisibility(View.VISIBLE);
            imageEmptyNotification.setImageResource(DateFormatter.emptyStateImage());
        } else {
            layoutEmptyNotification.setVisibility(View.GONE);
        }
    }

    private void disableLoading() {
        pagingStopped = true;
        paginator.setHasMoreDataToLoad(false);
    }

    private void subscribeToRefreshEvents() {
        // A new CompositeDisposable is created for each view, and onDestroyView disposes it.
        disposables = new CompositeDisposable();
        disposables.add(router.events().subscribe(this::onEvent));
    }

    private void onEvent(Object e) throws Exception {
        // Other event types on the bus are ignored.
        if (e instanceof RefreshEvent) {
            reloadPolls();
        }
    }

    private void appendPolls(ArrayList<PerformanceReview> items) {
        if (items == null) {
            return;
        }
        // Page 1 replaces the adapter's items and later pages append, so a reload that starts at
        // page 1 drops the old list.
        if (page == 1) {
            adapter.setItems(items);
        } else {
            adapter.appendItems(items);
        }
    }

    @Override
    public void showPollError(String message) {
        // Only loading is reset while page stays the same, so the paginator can request that page
        // again.
        loading = false;
        Snackbars.make(ContentViewFinder.getContentView(requireActivity()), message).show();
    }

    private void refreshPolls() {
        // The spinner stops at once, and the reload then goes through the rebuilt paginator.
        swipeRefreshNotification.setRefreshing(false);
        reloadPolls();
    }

    @Override
    public void openCreatePoll(PerformanceReview performanceReview) {
        startActivityForResult(ModifyPollActivity.newIntent(requireActivity(), performanceReview), modifyRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads when ModifyPollActivity (code 1) or the dashboard's template picker (1001,
        // forwarded by DashboardActivity) returns RESULT_OK. Other results change nothing.
        if ((requestCode == modifyRequestCode || requestCode == 1001) && resultCode == Activity.RESULT_OK)
        {
            refreshPolls();
        }
    }
}
