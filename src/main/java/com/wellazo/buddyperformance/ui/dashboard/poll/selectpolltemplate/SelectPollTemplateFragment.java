/*
 * Shows a paged list of poll templates, loaded through the PollPresenter and rendered by a
 * PollTemplatesAdapter. onViewCreated attaches the presenter, builds the list and its
 * PaginationHelper with this fragment as listener, and subscribes to the event bus. loadNextPage
 * requests pageNumber; the answer returns in showPolls or showPollError, which update pageNumber,
 * loading and lastPageReached. Swipe-to-refresh and any RefreshEvent both restart from page 1
 * through resetPagination. A successful create-poll result closes the activity with RESULT_OK.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.poll.create.CreatePollActivity;
import com.wellazo.buddyperformance.view.SimpleToolbar;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import base.BaseFragment;

import com.blankj.utilcode.util.SizeUtils;

import poll.PollPresenter;
import poll.PollView;
import poll.PollViewActions;

import le.RefreshEvent;

import app.feedback.PerformanceReview;

import session.SessionManager;

import bus.RxBus;

import pagination.PaginationHelper;

import views.ContentViewFinder;

import xf.DateFormatter;
import xf.DisposableUtils;
import util.Snackbars;
import utils.SpacingItemDecoration;

import widget.LoadingListItem;

public class SelectPollTemplateFragment extends BaseFragment implements PollView, PaginationHelper.PaginationListener, PollViewActions {

    @Inject
    SessionManager presenter;

    @Inject
    PollPresenter pollPresenter;

    @Inject
    RxBus eventBus;

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    @BindView(R.id.recycler_template)
    RecyclerView recyclerTemplate;

    @BindView(R.id.image_empty_notification)
    AppCompatImageView imageEmptyNotification;

    @BindView(R.id.layout_empty_notification)
    RelativeLayout layoutEmptyNotification;

    @BindView(R.id.swipe_refresh_notification)
    SwipeRefreshLayout swipeRefreshNotification;

    private PollTemplatesAdapter templatesAdapter;
    private PaginationHelper pagination;
    /**
     * Next page to request, starting at 1. Page 1 replaces the list and later pages append to it.
     */
    private int pageNumber;
    private int pageSize;
    /**
     * Set by loadNextPage, and cleared by a full page, an error or a reset.
     */
    private boolean loading;
    private boolean lastPageReached;
    private CompositeDisposable subscriptions;
    /**
     * Tags the create-poll request so onActivityResult can recognise its reply.
     */
    int requestCode=2;
    /**
     * On pageNumber 1 the adapter's list is replaced, so a refresh drops old rows; any later page
     * is appended. A null page leaves the list as it was.
     */
    private void updateAdapter(ArrayList<PerformanceReview> feedback) {

        if (feedback == null) {
            return;
        }

        if (pageNumber == 1) {
            templatesAdapter.setItems(feedback);
        } else {
            templatesAdapter.appendItems(feedback);
        }

    }

    /**
     * Returns RESULT_OK with the activity's own launch intent, not the create screen's reply data,
     * then closes the activity.
     */
    private void finishWithResult() {
        Intent returnIntent = requireActivity().getIntent();
        requireActivity().setResult(Activity.RESULT_OK, returnIntent);
        requireActivity().finish();
    }

    private void disablePagination() {
        lastPageReached = true;
        pagination.setHasMoreDataToLoad(false);

    }

    private void subscribeToEvents() {

        // A fresh container is made on each view creation and onDestroyView disposes it, so
        // recreated views do not leave older subscriptions calling onEventReceived.
        subscriptions = new CompositeDisposable();

        subscriptions.add(eventBus.events().subscribe(this::onEventReceived));
    }


    private void initPagination() {
        pageNumber = 1;
        pageSize = 10;
        loading = false;
        lastPageReached = false;

        pagination = PaginationHelper.with(recyclerTemplate, this)
                .setEnabled(true)
                .setLoadingListItemCreator(new LoadingListItem())
                .build();
    }

    private void setupViews() {


        toolbar.setLeftIconOnClickListener(this::onBackClick);

        // The fragment is passed as the PollView, so template taps land in openCreatePoll.
        templatesAdapter = new PollTemplatesAdapter(getActivity(), this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerTemplate.setLayoutManager(linearLayoutManager);
        recyclerTemplate.addItemDecoration(new SpacingItemDecoration(SizeUtils.dp2px(24.0F), 1));
        recyclerTemplate.setAdapter(templatesAdapter);

        // pagination outlives the view. If it exists from an earlier view, it is rebuilt against
        // the new RecyclerView instead of being created afresh.
        if (pagination != null) {
            resetPagination();
        } else {
            initPagination();
        }

        swipeRefreshNotification.setOnRefreshListener(this::refreshPolls);
        int surveyColor = ContextCompat.getColor(getActivity(), R.color.cornflower_blue);
        swipeRefreshNotification .setColorSchemeColors(surveyColor);

    }

    /**
     * Events of any other type are ignored. The throws clause matches RxJava's Consumer, which
     * this method reference implements.
     */
    private void onEventReceived(Object event) throws Exception {
        if (event instanceof RefreshEvent) {
            resetPagination();
        }
    }

    private void onBackClick(View view) {
        getActivity().finish();
    }

    /**
     * Shows the spinner at once; it is hidden when the first page arrives in showPolls.
     */
    private void refreshPolls() {
        swipeRefreshNotification.setRefreshing(true);
        resetPagination();
    }

    public static SelectPollTemplateFragment newInstance() {
        return new SelectPollTemplateFragment();
    }

    /**
     * Order of steps: the old helper is marked as having no more data and then detached.
     * pageNumber returns to 1 so the next page replaces the list. Only then is a new helper built
     * on the same RecyclerView and re-enabled.
     */
    private void resetPagination() {

        disablePagination();
        pageNumber = 1;
        templatesAdapter.clearItems();

        pagination.detach();
        pagination = null;

        pagination =PaginationHelper.with(recyclerTemplate, this)
                .setEnabled(true)
                .setLoadingListItemCreator(new LoadingListItem())
                .build();



        loading = false;
        lastPageReached = false;
        pagination.setHasMoreDataToLoad(true);
    }

    private void updateEmptyState() {

        // Checked only once paging has ended, so an empty first page shows the empty layout while
        // a full first page never reaches here.
        if (templatesAdapter.getItemCount() == 0) {
            layoutEmptyNotification.setVisibility(View.VISIBLE);
            imageEmptyNotification.setImageResource(DateFormatter.emptyImageResource());
        } else {
            layoutEmptyNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean hasLoadedAllItems() {
        return lastPageReached;
    }

    /**
     * pageNumber is advanced in showPolls, not here, so a page that never arrives is not
     * skipped.
     */
    @Override
    public void loadNextPage() {
        loading = true;
        pollPresenter.loadPolls(Boolean.TRUE,2,pageNumber,pageSize);
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void openCreatePoll(PerformanceReview template) {
        startActivityForResult(CreatePollActivity.createIntent(getActivity(), template), requestCode);


    }

    @Override
    public void showPollError(String message) {
        // pageNumber is left as it is, so the next loadNextPage asks for the same page again.
        loading = false;
        swipeRefreshNotification.setRefreshing(false);
        Snackbars.make(ContentViewFinder.find(requireActivity()), message).show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful reply to the create-poll request closes this picker; a cancel leaves
        // it open.
        if ( requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            finishWithResult();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_select_template, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        pollPresenter.detachView();

        DisposableUtils.dispose(subscriptions);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pollPresenter.attachView(this);
        setupViews();
        subscribeToEvents();
    }

    @Override
    public void showPolls(List<PerformanceReview> dataList) {

        // A page keeps paging going only if it has at least pageSize items and pageNumber is below
        // 20. With pageSize 10, page 1 returning 10 items replaces the list and moves on to page
        // 2; page 2 returning 4 items appends them and stops. Because pageNumber 20 fails the
        // check, at most 20 pages (200 items) are loaded.
        if (dataList != null && pageNumber < 20 && dataList.size() >= pageSize) {
            loading = false;
            updateAdapter((ArrayList<PerformanceReview>) dataList);
            pageNumber++;
            swipeRefreshNotification.setRefreshing(false);
        } else {
            // A short, empty or null page ends paging, then the empty state is refreshed from the
            // adapter's count.
            disablePagination();
            updateAdapter((ArrayList<PerformanceReview>) dataList);
            updateEmptyState();
            swipeRefreshNotification.setRefreshing(false);
        }
    }
}
