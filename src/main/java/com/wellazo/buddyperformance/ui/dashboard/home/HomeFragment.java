/*
 * Shows the home feed of inbox items in a paged list, asking HomePresenter for one page at a time
 * and taking results through onPageLoaded or onError. The fragment owns the page counter and the
 * adapter, and rebuilds the paginator whenever the feed must start over: on swipe to refresh,
 * after a poll is answered, and when a FeedbackSubmittedEvent arrives on the bus. The presenter is
 * attached and the bus subscription made when the view is created, and both are released when the
 * view is destroyed. Tapping an item opens the feedback or poll screen according to its type.
 */
package com.wellazo.buddyperformance.ui.dashboard.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.BaseFragment2;

import bus.RxBus;

import butterknife.BindView;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.answer.AnswerPollActivity;
import com.wellazo.buddyperformance.ui.givefeedback.GiveFeedbackActivity;

import events.FeedbackSubmittedEvent;

import views.ContentViewFinder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.feedback.InboxItem;

import pagination.PaginationHelper;

import presenter.HomePresenter;
import presenter.HomeView;

import xf.DateFormatter;
import xf.DisposableUtils;
import util.FeedItemTypes;
import util.Snackbars;

import widget.LoadingListItem;

/**
 * Home tab feed with paged loading. The loading and pagingStopped flags are what PaginationHelper
 * reads through isLoading and hasLoadedAllItems.
 */
public class HomeFragment extends BaseFragment2 implements HomeView, PaginationHelper.PaginationListener {

    @BindView(R.id.recycler_feed_box)
    RecyclerView recyclerFeedBox;

    @BindView(R.id.layout_empty_feed_box)
    RelativeLayout layoutEmptyFeedBox;

    @BindView(R.id.image_empty_feed_box)
    AppCompatImageView imageEmptyFeedBox;

    @BindView(R.id.swipe_refresh_feed_box)
    SwipeRefreshLayout swipeRefreshFeedBox;

    @BindView(R.id.text_empty_feed_box)
    AppCompatTextView textEmptyFeedBox;

    @Inject
    RxBus rxBus;

    @Inject
    HomePresenter presenter;

    /**
     * Tags the poll screen's start so onActivityResult can tell its result from others.
     */
    private static final int REQUEST_CODE_ANSWER_POLL = 1002;

    private DashboardActivity dashboard;

    private FeedBoxAdapter feedAdapter;
    private PaginationHelper paginator;
    /**
     * Set to 10 in initPaging and kept across reloads, since reloadFeed does not touch it.
     */
    private int pageSize;
    private boolean loading;
    private boolean pagingStopped;
    /**
     * One-based number of the page being requested; it stays 1 until the first page is shown,
     * which tells showItems to replace rather than append.
     */
    private int page;
    /**
     * Created on each view creation and disposed in onDestroyView, so the bus subscription lives
     * only as long as the view.
     */
    private CompositeDisposable disposables;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_ANSWER_POLL && resultCode == Activity.RESULT_OK) {
            refreshFeed();
        }
    }

    @Override
    public void onDestroyView() {
        // Detached before the views go away so late presenter results do not reach views that are
        // being released.
        presenter.detachView();
        DisposableUtils.dispose(disposables);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        setUpViews();
        subscribeToEvents();
    }

    private void subscribeToEvents() {
        disposables = new CompositeDisposable();
        disposables.add(rxBus.toObservable().subscribe(this::onEvent));
    }

    /**
     * Any event other than a submitted feedback is ignored.
     */
    private void onEvent(Object event) throws Exception {
        if (event instanceof FeedbackSubmittedEvent) {
            dashboard.reloadUserProfile();
            reloadFeed();
        }
    }

    private void setUpViews() {
        // The host must be a DashboardActivity, or this cast throws.
        dashboard = (DashboardActivity) requireActivity();
        dashboard.updateToolbarForTab(1);

        feedAdapter = new FeedBoxAdapter(
                requireActivity(),
                this::onFeedItemClick
        );

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        recyclerFeedBox.setLayoutManager(layoutManager);
        recyclerFeedBox.setAdapter(feedAdapter);

        // A paginator left over from an earlier view means the feed must be reloaded
        if (paginator != null) {
            reloadFeed();
        } else {
            initPaging();
        }

        swipeRefreshFeedBox.setOnRefreshListener(this::refreshFeed);
        int cornflowerBlue = ContextCompat.getColor(requireActivity(), R.color.cornflower_blue);
        swipeRefreshFeedBox.setColorSchemeColors(cornflowerBlue);
    }

    private void onFeedItemClick(final InboxItem item) {
        switch (FeedItemTypes.getType(item.getInboxItemType())) {
            case FEEDBACK:
                requireActivity().startActivity(GiveFeedbackActivity.newIntent(requireContext(), item.getId()));
                break;

            case GENERAL_SURVEY:
            case WORKER_SURVEY:
                Intent intent = AnswerPollActivity.newIntent(requireContext(), item.getId());
                requireActivity().startActivityForResult(intent, REQUEST_CODE_ANSWER_POLL);
                break;
        }
    }

    /**
     * Shows the refresh spinner; onPageLoaded or onError hides it once the new feed's request
     * settles.
     */
    private void refreshFeed() {
        swipeRefreshFeedBox.setRefreshing(true);
        reloadFeed();
    }

    /**
     * Needs a paginator already built by initPaging. The old paginator is told there is no more
     * data before it is detached, the adapter is emptied so old rows do not mix with new ones, and
     * a fresh paginator is built with the flags reset so loading starts again from page 1.
     */
    private void reloadFeed() {
        stopPaging();

        page = 1;
        feedAdapter.clearItems();

        paginator.detach();
        paginator = null;

        paginator = PaginationHelper.with(recyclerFeedBox, this)
                .setEnabled(true)
                .setLoadingListItemCreator(new LoadingListItem())
                .build();

        loading = false;
        pagingStopped = false;

        paginator.setHasMoreDataToLoad(true);
    }

    /**
     * Sets the paging state and builds the first paginator for a fragment that has none yet.
     */
    private void initPaging() {
        page = 1;
        pageSize = 10;
        loading = false;
        pagingStopped = false;
        paginator = PaginationHelper.with(recyclerFeedBox, this)
                .setEnabled(true)
                .setLoadingListItemCreator(new LoadingListItem())
                .build();
    }

    /**
     * Marks the feed as finished both for hasLoadedAllItems and for the paginator itself.
     */
    private void stopPaging() {
        pagingStopped = true;
        paginator.setHasMoreDataToLoad(false);
    }

    @Override
    public boolean hasLoadedAllItems() {
        return pagingStopped;
    }

    @Override
    public void loadNextPage() {
        // Set before the request so the paginator does not ask again while this page is in flight;
        // onPageLoaded clears it only when more pages follow.
        loading = true;
        presenter.loadPage(page, pageSize);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onPageLoaded(List<InboxItem> items, int numberOfPages, int totalNumberOfItems) {
        // A full page with more pages left keeps paging going
        if (items != null && page < numberOfPages && items.size() >= pageSize) {
            loading = false;

            showItems((ArrayList<InboxItem>) items);
            // Advanced only after showItems, which reads page to choose between replacing and
            // appending.
            page++;

            swipeRefreshFeedBox.setRefreshing(false);
            return;
        }

        // With pageSize 10 and 3 pages, pages 1 and 2 arrive full and move page to 3; page 3 fails
        // page < numberOfPages, so paging stops here. A short page, such as 7 items on page 1, or
        // a null list also ends paging, and the empty state is then checked.
        stopPaging();
        showItems((ArrayList<InboxItem>) items);
        updateEmptyState();
        swipeRefreshFeedBox.setRefreshing(false);
    }

    /**
     * A null list leaves the adapter unchanged.
     */
    private void showItems(ArrayList<InboxItem> items) {
        if (items == null) {
            return;
        }

        if (page == 1) {
            feedAdapter.setItems(items);
        } else {
            feedAdapter.addItems(items);
        }
    }

    /**
     * Checked only when paging ends, so the empty view reflects the complete feed.
     */
    private void updateEmptyState() {
        if (feedAdapter.getItemCount() == 0) {
            layoutEmptyFeedBox.setVisibility(View.VISIBLE);
            imageEmptyFeedBox.setImageResource(DateFormatter.getEmptyStateImage());
            textEmptyFeedBox.setText(DateFormatter.getEmptyStateText());
        } else {
            layoutEmptyFeedBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String error) {
        // Stops paging so the paginator makes no further requests after a failure; the items shown
        // so far stay in place.
        stopPaging();
        Snackbars.make(ContentViewFinder.getContentView(requireActivity()), error).show();
        swipeRefreshFeedBox.setRefreshing(false);
    }
}
