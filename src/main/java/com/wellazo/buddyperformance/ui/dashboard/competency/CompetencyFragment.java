/*
 * Shows competencies grouped by category in an expandable list with pull-to-refresh, either as a
 * tab inside DashboardActivity or as a standalone screen with its own toolbar. The presenter is
 * attached when the view is created, and setupViews then creates the adapter and requests a load.
 * The presenter answers through showCompetencies, which groups the skills by category and hands
 * them to the adapter, or through showError. The refresh spinner is switched on before each load
 * and off in both of those callbacks.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.view.SimpleToolbar;

import java.util.List;

import app.feedback.CompetencyProgress;
import app.feedback.Skill;

import base.BaseFragment2;

import views.ContentViewFinder;

import competency.CompetencyListPresenter;
import competencies.CompetencyView;

import xf.FeedbackGroupMapper;
import util.Snackbars;

public class CompetencyFragment extends BaseFragment2 implements CompetencyView {

    @BindView(R.id.swipe_refresh_competency)
    SwipeRefreshLayout swipeRefreshCompetency;
    @BindView(R.id.recycler_competency)
    RecyclerView recyclerCompetency;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.constraintLayout)
    ConstraintLayout toolbarLayout;

    /**
     * Not bound by ButterKnife; it is set from outside through CompetencyFragmentInjector and used
     * from onViewCreated onward, so it must be assigned before then.
     */
    CompetencyListPresenter presenter;

    private GroupedCompetencyAdapter adapter;
    private boolean initialized = false;
    private static final String ARG_IS_CALLED_FROM_DASHBOARD = "arg_is_called_from_dashboard";
    /**
     * Stays false for newInstance, which sets no arguments, because readArguments then leaves it
     * unchanged.
     */
    private boolean calledFromDashboard = false;

    public static CompetencyFragment newInstance() {
        return new CompetencyFragment();
    }

    public static CompetencyFragment newInstanceFromDashboard(boolean isCalledFromDashboard) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_CALLED_FROM_DASHBOARD, isCalledFromDashboard);
        CompetencyFragment fragment = new CompetencyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key also reads as false.
            calledFromDashboard = args.getBoolean(ARG_IS_CALLED_FROM_DASHBOARD, false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_competency;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching must come before setupViews, because setupViews may start a load through the
        // presenter right away.
        presenter.attachView(this);
        setupViews();
    }

    private void setupViews() {
        // In dashboard mode getActivity() is cast to DashboardActivity, so the host must be one.
        // The embedded toolbar is hidden and the activity's toolbar is updated instead.
        if (calledFromDashboard) {
            ((DashboardActivity) getActivity()).updateToolbarForTab(4);
            toolbarLayout.setVisibility(View.GONE);
        } else {
            toolbarLayout.setVisibility(View.VISIBLE);
        }
        // The back listener is set on every view build and finishes the whole host activity.
        toolbar.setLeftIconOnClickListener(this::onBackClicked);

        // The flag is cleared with the view, so a rebuilt view gets its adapter, listeners and a
        // fresh load.
        if (!initialized) {
            // When a category finishes expanding, the adapter reports it through
            // onCompetencySelected, which scrolls the list to that row.
            adapter = new GroupedCompetencyAdapter(this::onCompetencySelected);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerCompetency.setLayoutManager(layoutManager);
            recyclerCompetency.setAdapter(adapter);
            swipeRefreshCompetency.setOnRefreshListener(this::refreshCompetencies);
            int refreshColor = ContextCompat.getColor(getActivity(), R.color.cornflower_blue);
            swipeRefreshCompetency.setColorSchemeColors(refreshColor);
            refreshCompetencies();
            initialized = true;

            // pull-to-refresh is only enabled while the list is at its first item
            recyclerCompetency.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1)
                    // when no item is fully visible, and that also disables refresh.
                    swipeRefreshCompetency.setEnabled(firstVisibleItemPosition == 0);
                }
            });
        }
    }

    private void onBackClicked(View view) {
        getActivity().finish();
    }

    private void onCompetencySelected(CompetencyProgress competency, final int position) {
        // Only the position is used; GroupedCompetencyAdapter passes null for the competency.
        recyclerCompetency.getLayoutManager().smoothScrollToPosition(recyclerCompetency, new RecyclerView.State(), position);
    }

    private void refreshCompetencies() {
        // Used for the first load as well as for pull-to-refresh. Setting the spinner by hand
        // makes the first load show it too, since SwipeRefreshLayout shows it on its own only for
        // user swipes.
        swipeRefreshCompetency.setRefreshing(true);
        presenter.loadCompetencies();
    }

    @Override
    public void onDestroyView() {
        // Detaching before super.onDestroyView lets the presenter drop this view while the bound
        // views still exist.
        presenter.detachView();
        initialized = false;
        super.onDestroyView();
    }

    @Override
    public void showError(String message) {
        Snackbars.make(ContentViewFinder.findContentView(getActivity()), message)
                .show();
        swipeRefreshCompetency.setRefreshing(false);
    }

    @Override
    public void showCompetencies(List<Skill> competencyList) {
        // groupByCategory returns a LinkedHashMap keyed by category name, so the rows keep the
        // mapper's insertion order.
        adapter.setCategories(FeedbackGroupMapper.INSTANCE.groupByCategory(competencyList));
        swipeRefreshCompetency.setRefreshing(false);
    }
}
