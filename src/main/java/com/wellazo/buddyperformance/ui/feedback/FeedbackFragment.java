/*
 * Drives a screen for requesting feedback: the user picks employees through a search list, types
 * what the feedback is about, and picks competencies, and submit is enabled only once all three
 * are set. Submitting dismisses the keyboard, shows a progress overlay with a flying icon
 * animation, waits about two seconds and then passes the text, employee ids and competency ids to
 * the feedback presenter. The presenters report back through the view callbacks here: hideProgress
 * shows a success state and opens the dashboard after another two seconds, and showRootError hides
 * the overlay. The presenters are attached in onViewCreated and detached in onDestroyView, so the
 * injected fields must be set before the view is created.
 */
package com.wellazo.buddyperformance.ui.feedback;

import support.ItemClickSupport;
import watcher.SimpleTextWatcher;
import ag.ViewTreeHelper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.view.ChipCompetencyView;
import com.wellazo.buddyperformance.view.ChipEmployeeView;
import com.wellazo.buddyperformance.view.SimpleToolbar;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import base.BaseFragment;

import views.ContentViewFinder;

import lf.CompetencyClickListener;
import lf.CompetencyPresenter;
import lf.EmployeeLoadPresenter;
import lf.EmployeeSelectionListener;
import chips.EditChipControlView;
import lf.ProgressView;
import lf.ResultPresenter;
import lf.SelectEmployeeView;

import app.feedback.CompetencyProgress;
import app.feedback.Requester;

import io.reactivex.android.schedulers.AndroidSchedulers;

import session.SessionManager;

import xf.DateFormatter;
import xf.DisposableUtils;
import xf.FeedbackGroupMapper;
import xf.KeyboardHelper;
import util.Snackbars;

public class FeedbackFragment extends BaseFragment implements SelectEmployeeView, EmployeeSelectionListener, ProgressView, EditChipControlView {
    /**
     * Each of these three flags records one required input; updateSubmitButton enables submit only
     * when all are true, and onBackClicked asks for confirmation before leaving if any one is
     * true.
     */
    public boolean employeeSelected = false;
    public boolean whatAboutFilled = false;
    public boolean competencySelected = false;
    @BindView(R.id.scroll_root)
    ScrollView scrollRoot;
    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;
    @BindView(R.id.view_chip_employee)
    ChipEmployeeView chipEmployeeView;
    @BindView(R.id.edit_what_about)
    AppCompatEditText editWhatAbout;
    @BindView(R.id.view_chip_competency)
    ChipCompetencyView chipCompetencyView;
    @BindView(R.id.recycler_employee)
    RecyclerView recyclerEmployee;
    @BindView(R.id.root_progress_request_feedback)
    ConstraintLayout rootProgressRequestFeedback;
    @BindView(R.id.image_progress_icon_fly)
    AppCompatImageView progressIconFly;
    @BindView(R.id.image_progress_icon_success)
    AppCompatImageView progressIconSuccess;
    @BindView(R.id.text_progress_label_success)
    AppCompatTextView progressLabelSuccess;
    SessionManager session;
    EmployeeLoadPresenter employeePresenter;
    ResultPresenter feedbackPresenter;
    CompetencyPresenter competencyPresenter;
    /**
     * Height of the employee chip view at its first layout; showEmployees subtracts it from the
     * view's current bottom to choose a scroll offset.
     */
    private int chipHeight;
    /**
     * Submit and success delays are kept in separate containers, and onDestroyView clears both.
     */
    private CompositeDisposable submitDisposables = new CompositeDisposable();
    private CompositeDisposable successDisposables = new CompositeDisposable();
    private EmployeeAdapter employeeAdapter;
    private GroupedFeedbackCompetencyAdapter competencyAdapter;
    private SimpleTextWatcher whatAboutWatcher;
    private SimpleTextWatcher employeeSearchWatcher;
    /**
     * Latest employee search query, written by the search watcher and read by searchEmployees.
     */
    private String searchText = "";

    /**
     * Called whenever any of the three flags changes; when an input is missing it removes the
     * click listener as well as dimming the icon, so a dimmed icon does nothing when tapped.
     */
    private void updateSubmitButton() {
        if ((employeeSelected && competencySelected && whatAboutFilled)) {
            toolbar.setRightIconOnClickListener(v -> onSubmitClicked(v));
            toolbar.setRightIconAlpha(1f);
        } else {
            toolbar.setRightIconOnClickListener(null);
            toolbar.setRightIconAlpha(0.3f);
        }
    }

    /**
     * Hides the keyboard for the what-about field and collapses the employee chip editor before
     * submitting or after a competency change.
     */
    private void dismissInput() {
        KeyboardHelper.hide(getActivity(), editWhatAbout);
        chipEmployeeView.collapseEditor();
    }

    /**
     * Making the toolbar focusable in touch mode lets it pull focus away from the text fields once
     * a competency has been chosen.
     */
    private void focusToolbar() {
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        toolbar.requestFocus();
    }

    /**
     * Reads the adapter's shared selection list and keeps only the items whose selected flag is
     * still true; the result is an empty list, never null, when nothing is chosen.
     */
    private ArrayList<Integer> getSelectedCompetencyIds() {
        List<CompetencyProgress> competencies = competencyAdapter.selectedCompetencies;
        ArrayList<Integer> competencyIds = new ArrayList<>();
        if (competencies != null) {
            for (CompetencyProgress competency : competencies) {
                if (competency.selected) competencyIds.add(competency.achievedGoal().getId());
            }
        }
        return competencyIds;
    }

    private void setupCompetencyList() {
        // A non-null item means a competency was toggled. The inner adapter passes null when a
        // category row finishes expanding, and the outer chip list then scrolls to that row's
        // position.
        competencyAdapter = new GroupedFeedbackCompetencyAdapter(new CompetencyClickListener() {
            @Override
            public void onCompetencyClicked(CompetencyProgress item, int position) {
                if (item != null) {
                    onCompetencySelectionChanged();
                } else {
                    chipCompetencyView.getRecyclerChipCompetency().getLayoutManager().smoothScrollToPosition(chipCompetencyView.getRecyclerChipCompetency(), new RecyclerView.State(), position);
                }
            }
        });
        chipCompetencyView.setupRecycler(competencyAdapter, new LinearLayoutManager(getActivity()));
        chipCompetencyView.setCompetencyTextVisible(false);
        // The inner competency grids become read-only according to the organization's
        // isHideCompetencyDetail setting.
        competencyAdapter.setShowAll(session.getRequester().getOrganizationSetting().isHideCompetencyDetail());
    }

    private void setupEmployeeList() {
        employeeAdapter = new EmployeeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerEmployee.setLayoutManager(layoutManager);
        recyclerEmployee.setAdapter(employeeAdapter);
        // Row taps go to onEmployeeClicked, which adds that employee as a chip.
        ItemClickSupport.addTo(recyclerEmployee)
                .setOnItemClickListener((recyclerView, position, v) -> {
                    onEmployeeClicked(recyclerView, position, v);
                });
    }

    private void setupEmployeeSearch() {
        employeeSearchWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                searchText = s.toString();
                // Typing "an" starts a new search for "an"; deleting the text back to empty starts
                // no search and only hides the result list.
                if (s.length() > 0) {
                    searchEmployees();
                } else if (recyclerEmployee.getVisibility() == View.VISIBLE) {
                    recyclerEmployee.setVisibility(View.GONE);
                }
            }
        };
        chipEmployeeView.setTextWatcher(employeeSearchWatcher);
    }

    private void setupViews() {
        setupEmployeeList();
        setupCompetencyList();
        setupEmployeeSearch();
        chipEmployeeView.setEditChipControlView(this);
        toolbar.setLeftIconOnClickListener(v -> onBackClicked(v));
        toolbar.setRightIconOnClickListener(null);
        toolbar.setRightIconAlpha(0.3f);
        // Any non-empty text counts as filled, so a single space is enough to enable submit.
        whatAboutWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                whatAboutFilled = !editWhatAbout.getText().toString().isEmpty();
                updateSubmitButton();
            }
        };
        editWhatAbout.addTextChangedListener(whatAboutWatcher);
        // Captures the chip view's height once, at the first layout pass, and removes itself so
        // that later layouts, for example after chips are added, do not overwrite the value.
        scrollRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FeedbackFragment.this.chipHeight = chipEmployeeView.getHeight();
                ViewTreeHelper.removeOnGlobalLayoutListener(scrollRoot, this);
            }
        });
        // Loads competencies for the signed-in requester; results arrive in onCompetenciesLoaded.
        competencyPresenter.fetch(session.getRequester().getId());
    }

    private void onSubmitClicked(View v) {
        startSubmit();
    }

    /**
     * Declared to throw Exception so that it fits the RxJava Action used by doOnComplete in
     * hideProgress.
     */
    private void navigateToDashboard() throws Exception {
        startActivity(DashboardActivity.createIntent(getActivity()));
    }

    private void onEmployeeClicked(RecyclerView recyclerView, int position, View v) {
        // Skips the click when the adapter is empty, for example after searchEmployees has cleared
        // it and before new results arrive.
        if (employeeAdapter.getItemCount() > 0) {
            Requester employee = employeeAdapter.getEmployee(position);
            chipEmployeeView.addEmployee(employee);
            recyclerEmployee.setVisibility(View.GONE);
        }
    }

    private void onBackClicked(View v) {
        // Any partly entered input triggers the exit warning; otherwise the editor is collapsed
        // and the activity closes at once.
        if (employeeSelected || whatAboutFilled || competencySelected) {
            showExitWarning();
        } else {
            chipEmployeeView.collapseEditor();
            getActivity().finish();
        }
    }

    /**
     * Called from the submit delay once it completes; the presenter's response arrives through
     * hideProgress or showRootError.
     */
    private void submitFeedback() throws Exception {
        feedbackPresenter.submit(editWhatAbout.getText().toString(), chipEmployeeView.getEmployeeIds(), getSelectedCompetencyIds());
    }

    private void finishActivity(DialogInterface dialog, int which) {
        getActivity().finish();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    private void searchEmployees() {
        employeeAdapter.clearEmployees();
        employeePresenter.loadEmployees(searchText, false, false);
    }

    /**
     * The overlay is made visible before the animation is set up, because the animation reads the
     * overlay's size at its next layout.
     */
    private void startSubmit() {
        dismissInput();
        rootProgressRequestFeedback.setVisibility(View.VISIBLE);
        animateProgressIcon();
        // interval emits its first tick after one second, and take(2) completes on the second
        // tick, so submitFeedback runs on the main thread about two seconds after the tap,
        // matching the two-second icon animation.
        submitDisposables.add(io.reactivex.Observable
                .interval(1L, TimeUnit.SECONDS)
                .take(2L)
                .ignoreElements()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::submitFeedback).subscribe());
    }

    private void animateProgressIcon() {
        // Waits for the next layout pass so that the width and height of the overlay, which has
        // just become visible, are measured; the listener removes itself so the animation starts
        // only once.
        rootProgressRequestFeedback.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int transitionX = rootProgressRequestFeedback.getWidth();
                int transitionY = rootProgressRequestFeedback.getHeight();

                // On a 1080 by 1920 overlay the larger side is 1920, so the icon travels 1920
                // pixels right and 1920 pixels up, which carries it diagonally off the overlay in
                // any orientation.
                int maxTransition = Math.max(transitionY, transitionX);

                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(progressIconFly, "translationX", maxTransition);
                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(progressIconFly, "translationY", -maxTransition);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(objectAnimatorX, objectAnimatorY);
                animatorSet.setDuration(2 * 1000);
                animatorSet.start();
                ViewTreeHelper.removeOnGlobalLayoutListener(rootProgressRequestFeedback, this);
            }
        });
    }

    /**
     * Confirming closes the activity and discards the entered data; cancelling only dismisses the
     * dialog.
     */
    private void showExitWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.Common_Title_Warning);
        builder.setMessage(R.string.FeedbackRequest_AlertView_Message);
        builder.setPositiveButton(R.string.Common_Button_Done, (dialog, which) -> {
            finishActivity(dialog, which);
        });
        builder.setNegativeButton(R.string.Common_Button_Cancel, (dialog, which) -> {
            dismissDialog(dialog, which);
        });
        builder.show();
    }

    @Override
    public void onCompetencyError(String message) {
        Snackbars.make(ContentViewFinder.find(getActivity()), message).show();
    }

    @Override
    public void showEmployeeError(String error) {
        recyclerEmployee.setVisibility(View.GONE);
        Snackbars.make(ContentViewFinder.find(getActivity()), error).show();
    }

    @Override
    public void onCompetenciesLoaded(List<CompetencyProgress> progresses) {
        // Competencies are grouped into named categories before reaching the adapter, and the
        // empty-state text is shown only when the loaded list has no items.
        competencyAdapter.setCategories(FeedbackGroupMapper.INSTANCE.map(progresses));
        chipCompetencyView.setEmptyTextVisible(progresses.isEmpty());
    }

    @Override
    public void showRootError(String error) {
        // Hiding the overlay returns the user to the form with their inputs intact, so they can
        // submit again.
        rootProgressRequestFeedback.setVisibility(View.GONE);
        Snackbars.make(ContentViewFinder.find(getActivity()), error).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        // The binder returned here is kept in the inherited unbinder field so the view references
        // can be released later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching the presenters first keeps late results from reaching views that are about to
        // be released.
        employeePresenter.detach();
        competencyPresenter.detach();
        feedbackPresenter.detach();
        editWhatAbout.removeTextChangedListener(whatAboutWatcher);
        chipEmployeeView.expandEditor();
        DisposableUtils.clear(submitDisposables);
        DisposableUtils.clear(successDisposables);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All presenters must be attached before setupViews, because setupViews starts the
        // competency fetch whose results come back through this fragment.
        employeePresenter.attach(this);
        competencyPresenter.attach(this);
        feedbackPresenter.attach(this);
        setupViews();
    }

    @Override
    public void onEmployeeSelectionChanged(boolean hasEmployee) {
        employeeSelected = hasEmployee;
        updateSubmitButton();
    }

    @OnClick(R.id.view_chip_employee)
    public void chipViewClicked() {
        chipEmployeeView.expandEditor();
    }

    @Override
    public void showEmployees(List<Requester> employees) {
        // The list must be an ArrayList at runtime because it is cast before filtering; the filter
        // also receives the signed-in requester's id.
        ArrayList<Requester> filteredEmployees = DateFormatter.filterEmployees(session.getRequester().getId(), (ArrayList<Requester>) employees);
        if (filteredEmployees.size() > 0 ) {
            recyclerEmployee.setVisibility(View.VISIBLE);
            employeeAdapter.setEmployees(filteredEmployees);
            // With the chip view's bottom at 600 and a first-layout height of 120, the scroll
            // target is 480, which brings the chip area toward the top of the screen with the
            // results below it.
            scrollRoot.smoothScrollTo(0, chipEmployeeView.getBottom() - chipHeight);
        } else {
            recyclerEmployee.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgress() {
        // Serves as the success signal after submitting: it shows the success icon and label, then
        // opens the dashboard after the same two-second delay that is used for submitting.
        progressIconSuccess.setVisibility(View.VISIBLE);
        progressLabelSuccess.setVisibility(View.VISIBLE);
        successDisposables.add(io.reactivex.Observable
                .interval(1L, TimeUnit.SECONDS)
                .take(2L)
                .ignoreElements()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::navigateToDashboard).subscribe());
    }

    @Override
    public void showCompetencyLoading(boolean visible) {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Recomputes the flag from the selection list on every toggle, then hides the keyboard and
     * moves focus to the toolbar.
     */
    public void onCompetencySelectionChanged() {
        competencySelected = (getSelectedCompetencyIds().size() > 0);
        updateSubmitButton();
        dismissInput();
        focusToolbar();
    }

}
