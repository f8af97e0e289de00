/*
 * Builds the badges screen for one employee from two loads. After the view is created, both
 * presenters are attached and setupViews builds two three-column grids, then calls refreshAll to
 * reset the lists and ask the summary presenter for the badge catalogue. onBadgeSummariesLoaded
 * splits the catalogue into unearned competency and regular entries, then requests the employee's
 * earned badges. onEarnedBadgesLoaded flags those, merges them into the regular list with earned
 * ones first, and shows all regular badges but only the earned competency badges.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.badges;

import contract.ArgumentsReader;
import contract.BadgeClickListener;
import contract.BadgesPresenter;
import contract.BadgesView;
import contract.CompetencyView;
import contract.SummaryPresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.GridRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import base.BaseFragment;

import app.feedback.BadgeProgress2;
import app.feedback.MediaItem;

import views.ContentViewFinder;

import util.Snackbars;

public class BadgesFragment extends BaseFragment implements BadgesView, CompetencyView, ArgumentsReader, BadgeClickListener {

    /**
     * Both presenters are attached in onViewCreated and detached in onDestroyView; they call back
     * into this fragment through the view interfaces.
     */
    SummaryPresenter presenter;
    BadgesPresenter badgesPresenter;

    @BindView(R.id.recycler_competency_badges)
    GridRecyclerView recyclerCompetencyBadges;
    @BindView(R.id.text_empty_competency_badges)
    AppCompatTextView textEmptyCompetencyBadges;
    @BindView(R.id.recycler_badges)
    GridRecyclerView recyclerBadges;
    @BindView(R.id.text_empty_badges)
    AppCompatTextView textEmptyBadges;

    @BindView(R.id.layout_competency_progress)
    RelativeLayout layoutCompetencyProgress;
    @BindView(R.id.layout_badge_progress)
    RelativeLayout layoutBadgeProgress;

    /**
     * Read from the arguments under the key newInstance writes, and passed to loadBadges once the
     * catalogue arrives.
     */
    private int employeeId;
    /**
     * Catalogue entries of type 2, built in addSummaries; after mergeEarned this same list,
     * sorted, backs the regular grid.
     */
    private List<BadgeProgress2> badgeSummaries;
    /**
     * Catalogue entries of type 1; filled but not shown, since the competency grid is given
     * earnedCompetencyBadges instead.
     */
    private List<BadgeProgress2> competencyBadgeSummaries;
    /**
     * Earned entries, split by type in markEarned.
     */
    private List<BadgeProgress2> earnedBadges;
    private List<BadgeProgress2> earnedCompetencyBadges;

    private CompetencyBadgesAdapter competencyAdapter;
    private BadgesAdapter badgesAdapter;

    /**
     * Each entry starts unearned with count 0 and no progress, so a badge the employee lacks shows
     * dimmed with no count. Items of any type other than 1 or 2 are dropped.
     */
    private void addSummaries(List<MediaItem> badgeInfoList) {
        BadgeProgress2 badgeSummary;

        for (MediaItem item : badgeInfoList) {
            badgeSummary = new BadgeProgress2();
            badgeSummary.badgeInfo = item;
            badgeSummary.count = 0;
            badgeSummary.progress = null;
            badgeSummary.flagged = false;

            // type 1: competency badge, type 2: regular badge
            if (item.type == 1) {
                competencyBadgeSummaries.add(badgeSummary);
            } else if (item.type == 2) {
                badgeSummaries.add(badgeSummary);
            }
        }
    }

    /**
     * Flags the earned entries themselves and splits them by badge type; types other than 1 and 2
     * are ignored.
     */
    private void markEarned(List<BadgeProgress2> earnedList) {
        for (BadgeProgress2 badgeSummary : earnedList) {
            badgeSummary.flagged = true;

            if (badgeSummary.badgeInfo.type == 1) {
                earnedCompetencyBadges.add(badgeSummary);
            } else if (badgeSummary.badgeInfo.type == 2) {
                earnedBadges.add(badgeSummary);
            }
        }
    }

    /**
     * For each catalogue entry, any earned entry with the same summary id overwrites its info,
     * count and progress and flags it, a nested scan of all times earned comparisons. The sort
     * works on badgeSummaries, which is the list onEarnedBadgesLoaded passes in as all. The cast
     * holds because initLists creates ArrayLists.
     */
    private ArrayList<BadgeProgress2> mergeEarned(List<BadgeProgress2> earned, List<BadgeProgress2> all) {
        for (BadgeProgress2 badgeSummary1 : all) {
            for (BadgeProgress2 badgeSummary2 : earned) {
                if (badgeSummary2.badgeInfo.summary.id == badgeSummary1.badgeInfo.summary.id) {
                    badgeSummary1.badgeInfo = badgeSummary2.badgeInfo;
                    badgeSummary1.count = badgeSummary2.count;
                    badgeSummary1.progress = badgeSummary2.progress;
                    badgeSummary1.flagged = true;
                }
            }
        }

        // Collections.sort is stable, so the catalogue order is kept within the earned and
        // unearned groups.
        Collections.sort(badgeSummaries, (bs1, bs2) -> compareByEarned(bs1, bs2));

        return (ArrayList<BadgeProgress2>) all;
    }

    /**
     * The arguments are swapped so true sorts before false. For an earned bs1 and an unearned bs2,
     * Boolean.compare(false, true) returns -1, placing bs1 first.
     */
    private static int compareByEarned(BadgeProgress2 badgeSummary1, BadgeProgress2 badgeSummary2) {
        return Boolean.compare(badgeSummary2.flagged, badgeSummary1.flagged);
    }

    /**
     * Fresh lists, so a refresh never mixes entries from an earlier load.
     */
    private void initLists() {
        competencyBadgeSummaries = new ArrayList<>();
        badgeSummaries = new ArrayList<>();
        earnedCompetencyBadges = new ArrayList<>();
        earnedBadges = new ArrayList<>();
    }

    private void setupViews() {
        initLists();

        // One animation controller is shared by both grids; each grid plays it when
        // scheduleLayoutAnimation is called after items arrive.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.grid_layout_animation_from_bottom);

        competencyAdapter = new CompetencyBadgesAdapter(this);
        GridLayoutManager competencyBadgesLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerCompetencyBadges.setLayoutManager(competencyBadgesLayoutManager);
        recyclerCompetencyBadges.setAdapter(competencyAdapter);
        recyclerCompetencyBadges.setLayoutAnimation(animation);
        // Nested scrolling is turned off so this grid does not take part in nested scrolling with
        // its parents.
        ViewCompat.setNestedScrollingEnabled(recyclerCompetencyBadges, false);

        badgesAdapter = new BadgesAdapter(this);
        GridLayoutManager badgesLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerBadges.setLayoutManager(badgesLayoutManager);
        recyclerBadges.setAdapter(badgesAdapter);
        recyclerBadges.setLayoutAnimation(animation);
        ViewCompat.setNestedScrollingEnabled(recyclerBadges, false);

        // Must follow adapter creation, because refreshAll clears both adapters.
        refreshAll();
    }

    private void showCompetencyBadges(ArrayList<BadgeProgress2> badges) {
        competencyAdapter.setItems(badges);

        // The empty text shows when the adapter has no items; the animation plays only when there
        // is something to animate.
        if (competencyAdapter.getItemCount() > 0) {
            textEmptyCompetencyBadges.setVisibility(View.GONE);
            recyclerCompetencyBadges.scheduleLayoutAnimation();
        } else {
            textEmptyCompetencyBadges.setVisibility(View.VISIBLE);
        }
    }

    private void showBadges(ArrayList<BadgeProgress2> badges) {
        badgesAdapter.setBadges(badges);

        if (badgesAdapter.getItemCount() > 0) {
            textEmptyBadges.setVisibility(View.GONE);
            recyclerBadges.scheduleLayoutAnimation();
        } else {
            textEmptyBadges.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both progress layouts share one flag, so loading and progress callbacks show or hide both
     * together.
     */
    private void setProgressVisible(boolean visible) {
        if (visible) {
            layoutBadgeProgress.setVisibility(View.VISIBLE);
            layoutCompetencyProgress.setVisibility(View.VISIBLE);
        } else {
            layoutBadgeProgress.setVisibility(View.GONE);
            layoutCompetencyProgress.setVisibility(View.GONE);
        }
    }

    public static BadgesFragment newInstance(int employeeId) {
        Bundle args = new Bundle();
        args.putInt("arg_employee_id", employeeId);

        BadgesFragment fragment = new BadgesFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onLoadingChanged(boolean loading) {
        setProgressVisible(loading);
    }

    @Override
    public void onProgressChanged(boolean progressing) {
        setProgressVisible(progressing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_badges, container, false);

        unbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the attach calls in onViewCreated.
        presenter.detach();
        badgesPresenter.detach();

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Presenters must be attached before setupViews, since refreshAll asks the summary
        // presenter to refresh straight away.
        presenter.attach(this);
        badgesPresenter.attach(this);

        setupViews();
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // Uses the key newInstance writes; a bundle without it yields 0.
        employeeId = args.getInt("arg_employee_id");
    }

    public void refreshAll() {
        // Lists are reset and both grids emptied before the reload so old entries do not linger
        // while new data loads.
        initLists();
        competencyAdapter.clearItems();
        badgesAdapter.clearBadges();

        presenter.refresh();
    }

    @Override
    public void onBadgeSelected(BadgeProgress2 badge) {
        BadgeDialogFragment.newInstance(badge).show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void onBadgeSummariesLoaded(List<MediaItem> badgeInfoList) {
        // The catalogue must be in place before earned badges are requested, since mergeEarned
        // matches against it.
        addSummaries(badgeInfoList);
        badgesPresenter.loadBadges(employeeId);
    }

    @Override
    public void onEarnedBadgesLoaded(List<BadgeProgress2> badgeSummaryList) {
        markEarned(badgeSummaryList);

        // Only regular badges are merged; the competency grid shows earned competency badges
        // alone.
        ArrayList<BadgeProgress2> allBadges = mergeEarned(earnedBadges, badgeSummaries);

        showBadges(allBadges);
        // The cast holds because initLists creates ArrayLists.
        showCompetencyBadges((ArrayList<BadgeProgress2>) earnedCompetencyBadges);
    }

    @Override
    public void showMessage(String message) {
        // Messages and errors both appear as the same snackbar on the activity's content view.
        Snackbars.make(ContentViewFinder.findContentView(getActivity()), message).show();
    }

    @Override
    public void showError(String message) {
        Snackbars.make(ContentViewFinder.findContentView(getActivity()), message).show();
    }

    @Override
    public void onCompetencyBadgeClicked(BadgeProgress2 badge) {
        CompetencyBadgeDialogFragment.newInstance(badge).show(getActivity().getSupportFragmentManager(), "");
    }
}
