/*
 * Shows the session user's notifications in a paged list that can be refreshed with a swipe, and
 * reacts to taps on them. PaginationHelper calls loadNextPage when the list needs more rows. The
 * list presenter answers through onDataLoaded or showErrorMessage, which pass pages to
 * NotificationAdapter and update the page counter, the loading flags, the spinner and the empty
 * view. reload is triggered by a swipe or by a RefreshEvent on the RxBus, and it starts again at
 * page 1 with a new paginator. NotificationFragmentInjector sets the presenters, the session and
 * the bus before onViewCreated attaches them, and onDestroyView detaches them again.
 */
package com.wellazo.buddyperformance.ui.dashboard.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail.NotificationDetailActivity;
import com.wellazo.buddyperformance.ui.dashboard.performance.badges.BadgeDialogFragment;
import com.wellazo.buddyperformance.ui.dashboard.performance.badges.CompetencyBadgeDialogFragment;
import com.wellazo.buddyperformance.ui.dashboard.poll.answer.AnswerPollActivity;
import com.wellazo.buddyperformance.ui.givefeedback.GiveFeedbackActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment2;

import app.feedback.BadgeProgress2;
import app.feedback.IdentifiedType;
import app.feedback.Message;

import widget.LoadingListItem;

import session.SessionManager;

import bus.RxBus;

import te.ErrorListener;
import te.NotificationPresenter;

import xe.BadgeListener;
import xe.NotificationClickListener;
import xe.NotificationListPresenter;
import xe.NotificationListView;
import xe.NotificationReadPresenter;

import xf.DisposableUtils;
import util.Snackbars;
import xf.StringUtils;
import xf.DateFormatter;

import pagination.PaginationHelper;

import views.ContentViewFinder;

import le.RefreshEvent;

public class NotificationFragment extends BaseFragment2 implements BadgeListener, NotificationClickListener, NotificationListView, ErrorListener, PaginationHelper.PaginationListener {

    private DashboardActivity dashboard;

    /**
     * These fields are package-private so NotificationFragmentInjector can assign them.
     */
    NotificationListPresenter listPresenter;
    SessionManager sessionManager;
    RxBus dataRepository;
    NotificationReadPresenter readPresenter;
    NotificationPresenter pollPresenter;

    @BindView(R.id.recycler_notification)
    RecyclerView recyclerNotification;
    @BindView(R.id.layout_empty_notification)
    RelativeLayout layoutEmptyNotification;
    @BindView(R.id.image_empty_notification)
    AppCompatImageView imageEmptyNotification;
    @BindView(R.id.swipe_refresh_notification)
    SwipeRefreshLayout swipeRefreshNotification;

    private NotificationAdapter adapter;
    private CompositeDisposable disposables;
    // paginator status
    private boolean loading;
    private boolean loadDisabled;

    // helpers
    private PaginationHelper paginator;

    // paginator current page
    private int page;

    // paginator page size
    private int pageSize;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    /**
     * page still holds the page just loaded, because onDataLoaded increments it only after this
     * call. Page 1 replaces the list and refreshes the dashboard home, and later pages are
     * appended.
     */
    private void displayItems(ArrayList<Message> items) {
        if (items == null)
            return;

        if (page == 1) {
            adapter.setItems(items);
            dashboard.refreshHome();
        } else {
            adapter.addItems(items);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each presenter is given this fragment as its view before setupViews builds the list.
        listPresenter.attachView(this);
        readPresenter.attachView(this);
        pollPresenter.attachView(this);
        setupViews();
        subscribeEvents();
    }

    @Override
    public void onViewReady() {

    }

    private void subscribeEvents() {

        // A new CompositeDisposable is created for each created view and disposed in
        // onDestroyView.
        disposables = new CompositeDisposable();
        disposables.add(dataRepository.getEvents()
                .subscribe(this::onEvent));
    }

    /**
     * Starts at page 1 with 10 items per page, with both flags cleared so the helper may request
     * data.
     */
    private void initPaginator() {
        page = 1;
        pageSize = 10;
        loading = false;
        loadDisabled = false;
        paginator = PaginationHelper
                .with(recyclerNotification, this)
                .setThreshold(1)
                .setEnabled(true)
                .setLoadingListItemCreator(new LoadingListItem())
                .build();
    }

    private void setupViews() {
        // The host activity must be a DashboardActivity, or this cast throws ClassCastException.
        dashboard = (DashboardActivity) getActivity();
        dashboard.updateToolbarForTab(3);
        adapter = new NotificationAdapter(getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerNotification.setLayoutManager(layoutManager);
        recyclerNotification.setAdapter(adapter);

        // paginator is a field that outlives the view. On the first view it is built fresh. On a
        // recreated view, reload rebuilds it on the new RecyclerView and starts again from page 1.
        if (paginator == null) {
            initPaginator();
        } else {
            reload();
        }

        swipeRefreshNotification.setOnRefreshListener(this::onRefresh);

        int color = ContextCompat.getColor(getActivity(), R.color.cornflower_blue);
        swipeRefreshNotification.setColorSchemeColors(color);

    }

    /**
     * Only RefreshEvent is handled; other bus events are ignored.
     */
    private void onEvent(Object event) throws Exception {
        if (event instanceof RefreshEvent) {
            reload();
        }
    }

    /**
     * stopLoading runs first, so the old helper reports everything as loaded while the list is
     * emptied. The old helper is then detached, and a new one is built on the empty list. Clearing
     * the flags and enabling more data lets the new helper ask for page 1 again.
     */
    private void reload() {
        stopLoading();
        page = 1;
        adapter.clearItems();
        paginator.detach();
        paginator = null;
        paginator = PaginationHelper
                .with(recyclerNotification, this)
                .setThreshold(1)
                .setEnabled(true)
                .setLoadingListItemCreator(new LoadingListItem())
                .build();
        loading = false;
        loadDisabled = false;
        paginator.setHasMoreDataToLoad(true);
    }

    private void stopLoading() {
        // Makes hasLoadedAllItems return true, so no further page is requested until reload.
        loadDisabled = true;
        paginator.setHasMoreDataToLoad(false);
    }

    @Override
    public void loadNextPage() {
        // loading stays true until onDataLoaded clears it for a page that is not the last one. On
        // the last page, loadDisabled stops paging instead.
        loading = true;
        listPresenter.loadNotifications(sessionManager.getUser().getId(), page, pageSize);

    }

    @Override
    public boolean hasLoadedAllItems() {
        return loadDisabled;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private void onRefresh() {
        // The spinner is turned off by onDataLoaded or showErrorMessage.
        swipeRefreshNotification.setRefreshing(true);
        reload();
    }

    @Override
    public void showInfoMessage(String message) {
        Snackbars.make(ContentViewFinder.getContentView(getActivity()), message).show();

    }

    @Override
    public void showWarningMessage(String message) {
        Snackbars.make(ContentViewFinder.getContentView(getActivity()), message).show();

    }

    @Override
    public void showErrorMessage(String message) {
        // A failed load stops pagination until the next reload.
        stopLoading();
        Snackbars.make(ContentViewFinder.getContentView(getActivity()), message).show();
        swipeRefreshNotification.setRefreshing(false);
    }

    @Override
    public void onDataLoaded(List<Message> notifications, int lastPage, int totalCount) {
        // A page counts as the last one when the result is null, when page is at least lastPage,
        // or when it has fewer than pageSize items. For example, page 3 with lastPage 3, or 7
        // items with pageSize 10, are both last pages. Only this branch updates the empty view,
        // and an empty first page takes it because 0 is less than 10. The casts require the
        // presenter to pass an ArrayList.
        if (notifications == null || page >= lastPage || notifications.size() < pageSize) {
            stopLoading();
            displayItems((ArrayList<Message>) notifications);
            updateEmptyState();
            swipeRefreshNotification.setRefreshing(false);
            return;
        }
        loading = false;
        displayItems((ArrayList<Message>) notifications);
        // Incremented after display, so the next loadNextPage requests the following page.
        page++;
        swipeRefreshNotification.setRefreshing(false);
    }

    private void updateEmptyState() {
        if (adapter.getItemCount() == 0) {
            layoutEmptyNotification.setVisibility(View.VISIBLE);
            imageEmptyNotification.setImageResource(DateFormatter.getEmptyNotificationImage());
        } else {
            layoutEmptyNotification.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBadgeDialog(BadgeProgress2 badge) {
        // Type 1 opens the competency dialog and type 2 the badge dialog; other types show
        // nothing.
        switch (badge.badgeInfo.type) {
            case 1:
                CompetencyBadgeDialogFragment.newInstance(badge).show(getChildFragmentManager(), "");
                break;
            case 2:
                BadgeDialogFragment.newInstance(badge).show(getChildFragmentManager(), "");
                break;
        }
    }

    @Override
    public void onNotificationClick(Message message) {
        // The message is marked read before any navigation. A notification with an empty id is
        // only marked read. A non-numeric id makes parseInt throw NumberFormatException. Types
        // "1", "3" and "6" open screens, and type "4" asks pollPresenter to load the detail. Any
        // other type only marks the message read.
        readPresenter.markAsRead(message.getId());
        IdentifiedType documentType = message.getData().getNotification();
        String documentID = documentType.getId();
        if (!StringUtils.isEmpty(documentID)) {
            int docId = Integer.parseInt(documentID);
            switch (documentType.getType()) {
                case "1":
                    startActivity(GiveFeedbackActivity.newIntent(requireContext(), docId));
                    break;
                case "3":
                    startActivity(NotificationDetailActivity.createIntent(getActivity(), docId));
                    break;
                case "4":
                    pollPresenter.loadDetail(docId);
                    break;
                case "6":
                    startActivity(AnswerPollActivity.newIntent(getActivity(), docId));
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The presenters are detached and the bus subscription is disposed before super, so
        // callbacks stop reaching a view that is being destroyed.
        listPresenter.detachView();
        readPresenter.detachView();
        pollPresenter.detachView();
        DisposableUtils.dispose(disposables);
        super.onDestroyView();
    }

}
