/*
 * Shows an employee's competencies grouped by category, with an optional weighted score, and lets
 * the user attach a written comment to a competency through one of two submitters. readArguments
 * fills the fields from the arguments, the view is bound, both submitters are attached to this
 * fragment and setupContent builds the grouped adapter; the submitters are detached when the view
 * is destroyed. Choosing a competency opens a dialog whose two buttons send the comment through
 * different submitters, which report back through the success and error methods here.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import competency.CompetencySubmitView;
import competency.EmployeeSubmitter;
import competency.EmployeeSubmitView;
import competency.CompetencySubmitter;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import base.BaseFragment;

import chart.CompetencyActionListener;

import views.ContentViewFinder;

import app.feedback.CompetencyProgress;

import watcher.SimpleTextWatcher;

import session.SessionManager;

import xf.FeedbackGroupMapper;
import util.Snackbars;
import xf.StringUtils;

public class PerformanceCompetencyDetailFragment extends BaseFragment implements CompetencySubmitView, EmployeeSubmitView {

    public static final String EXTRA_EMPLOYEE_ID = "extra_employee_id";
    public static final String EXTRA_COMPETENCY_LIST = "extra_competency_list";
    public static final String EXTRA_WEIGHTED_SCORE = "extra_weighted_score";
    public static final String EXTRA_IS_COLLEAGUES_DETAIL = "extra_is_colleagues_detail";
    /**
     * The competency list has no ARG key: it is stored under EXTRA_COMPETENCY_LIST in both the
     * intent and the arguments.
     */
    private static final String ARG_EMPLOYEE_ID = "arg_employee_id";
    private static final String ARG_WEIGHTED_SCORE = "arg_weighted_score";
    private static final String ARG_IS_COLLEAGUES_DETAIL = "arg_is_colleagues_detail";

    private int employeeId;
    private ArrayList<CompetencyProgress> competencyList;
    private GroupedPerformanceCompetencyAdapter competencyAdapter;
    private String weightedScore = null;
    private String commentText = "";
    private boolean isColleaguesDetail;

    @Inject
    CompetencySubmitter likePresenter;

    @Inject
    EmployeeSubmitter passPresenter;

    @Inject
    SessionManager session;

    @BindView(R.id.layout_weighted_score)
    RelativeLayout layoutWeightedScore;

    @BindView(R.id.text_weighted_score_value)
    AppCompatTextView textWeightedScoreValue;

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    @BindView(R.id.recycler_performance_competency_detail)
    RecyclerView recyclerPerformanceCompetencyView;

    public PerformanceCompetencyDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the inputs into the arguments Bundle so they survive fragment re-creation;
     * readArguments reads them back under the same keys.
     */
    public static PerformanceCompetencyDetailFragment newInstance(int employeeId, ArrayList<CompetencyProgress> competencyList, String weightedScore, boolean isColleaguesDetail) {

        Bundle args = new Bundle();
        args.putInt(ARG_EMPLOYEE_ID, employeeId);
        args.putParcelableArrayList(EXTRA_COMPETENCY_LIST, competencyList);
        args.putString(ARG_WEIGHTED_SCORE, weightedScore);
        args.putBoolean(ARG_IS_COLLEAGUES_DETAIL, isColleaguesDetail);

        PerformanceCompetencyDetailFragment fragment = new PerformanceCompetencyDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        Bundle args = getArguments();
        // getArguments must be non-null here, so the fragment has to be made through newInstance.
        employeeId = args.getInt(ARG_EMPLOYEE_ID, 0);
        competencyList = args.getParcelableArrayList(EXTRA_COMPETENCY_LIST);
        weightedScore = args.getString(ARG_WEIGHTED_SCORE);
        isColleaguesDetail = args.getBoolean(ARG_IS_COLLEAGUES_DETAIL, false);
    }

    @Override
    public void showSuccessToast() {
        String message = getString(R.string.Profile_Competency_Detail_Note_Success_Message);
        Snackbars.success(ContentViewFinder.find(getActivity()), message).show();
    }

    @Override
    public void showErrorToast(String message) {
        Snackbars.error(ContentViewFinder.find(getActivity()), message).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_performance_competency_detail, container, false);
        // The binding is kept in unbinder, a field this class inherits.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the attachView calls in onViewCreated; detaching happens before the base
        // class tears down the view.
        likePresenter.detachView();
        passPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Submitters are attached before setupContent, so a comment sent from the list has a view
        // to report to.
        likePresenter.attachView(this);
        passPresenter.attachView(this);
        setupContent();
    }

    private void setupContent() {
        toolbar.setLeftIconOnClickListener(this::onToolbarBack);

        // The weighted score row is shown only for a non-empty score; otherwise it keeps its
        // layout visibility.
        if (!StringUtils.isEmpty(weightedScore)) {
            layoutWeightedScore.setVisibility(View.VISIBLE);
            textWeightedScoreValue.setText(weightedScore);
        }

        // isColleaguesDetail becomes the adapter's read-only flag, which it passes to each inner
        // competency adapter.
        competencyAdapter = new GroupedPerformanceCompetencyAdapter(isColleaguesDetail, new CompetencyActionListener() {
            @Override
            public void onCompetencyAction(CompetencyProgress competency, int selectedIndex) {
                // A null competency means a category was expanded: scroll it into view
                if (competency == null) {
                    // selectedIndex is the expanded row's adapter position; a fresh
                    // RecyclerView.State fills the parameter smoothScrollToPosition takes.
                    recyclerPerformanceCompetencyView.getLayoutManager().smoothScrollToPosition(recyclerPerformanceCompetencyView, new RecyclerView.State(), selectedIndex);
                } else {
                    // The dialog is keyed by the id of the competency's achieved goal, which the
                    // submitters later receive as competencyId.
                    int competencyId = competency.achievedGoal().getId();
                    showCommentDialog(competencyId);
                }
            }
        });

        // The organisation's hide-competency-detail setting becomes the inner adapters' compact
        // flag.
        competencyAdapter.setShowRatings(session.getUser().getOrganizationSetting().isHideCompetencyDetail());
        recyclerPerformanceCompetencyView.setAdapter(competencyAdapter);

        // The mapper's result is cast to LinkedHashMap, so a ClassCastException follows if it
        // returns another map type; the map's key order is the row order.
        LinkedHashMap<String, List<CompetencyProgress>> competenciesGrouped =
                (LinkedHashMap<String, List<CompetencyProgress>>) FeedbackGroupMapper.INSTANCE.groupByCategory(competencyList);

        // Until this call the adapter reports zero rows; from here every category starts expanded.
        competencyAdapter.setCategories(competenciesGrouped);

        // Waits 300 ms so that the categories are laid out first, then returns to the top.
        new Handler().postDelayed(this::scrollToTop, 300);
    }

	private void scrollToTop() {
		// The delayed call can run after the view's lifetime, so a null field ends it; the cast
		// below requires a LinearLayoutManager.
		if (recyclerPerformanceCompetencyView == null) {
			return;
		}
		((LinearLayoutManager) recyclerPerformanceCompetencyView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
	}

	private void onToolbarBack(View view) {
		// Closes the hosting activity rather than popping the fragment.
		getActivity().finish();
	}

	private void showCommentDialog(int competencyId) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// Inflated with no parent, since the dialog provides the container through setView.
		View dialogView = inflater.inflate(R.layout.view_comment_competency, null);

		AppCompatEditText editComment = dialogView.findViewById(R.id.edit_comment);
		AppCompatTextView textError = dialogView.findViewById(R.id.text_error);
		AppCompatImageButton buttonPass = dialogView.findViewById(R.id.button_pass);
		AppCompatImageButton buttonLike = dialogView.findViewById(R.id.button_like);

		// Clears the red error tint and hides the error text once any text is typed; emptying the
		// field again does not bring them back.
		SimpleTextWatcher editCommentWatcher = new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				if (s.length() > 0) {
					editComment.getBackground().clearColorFilter();
					textError.setVisibility(View.GONE);
				}
			}
		};

		editComment.addTextChangedListener(editCommentWatcher);
		dialogBuilder.setView(dialogView);
		// On dismiss the watcher is removed and the tint cleared, whether the dialog closed
		// through a submit or otherwise.
		dialogBuilder.setOnDismissListener((dialogInterface -> onCommentDialogDismissed(editComment, editCommentWatcher, dialogInterface)));

		// show creates the dialog, so its window is styled only afterwards: a transparent
		// background and the soft keyboard forced open.
		AlertDialog dialog = dialogBuilder.show();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		// Button handlers are set after show because they need the created dialog to dismiss it.
		buttonPass.setOnClickListener((view) -> onPassClicked(dialog, editComment, textError, competencyId, view));
		buttonLike.setOnClickListener((view) -> onLikeClicked(dialog, editComment, textError, competencyId, view));
	}

	private static void onCommentDialogDismissed(AppCompatEditText editComment, SimpleTextWatcher editCommentWatcher, DialogInterface dialogInterface) {
		editComment.removeTextChangedListener(editCommentWatcher);
		editComment.getBackground().clearColorFilter();
	}

	private void onPassClicked(AlertDialog dialog, AppCompatEditText editComment, AppCompatTextView textError, int competencyId, View view) {
		submitPassComment(dialog, editComment, textError, competencyId);
	}

	private void onLikeClicked(AlertDialog dialog, AppCompatEditText editComment, AppCompatTextView textError, int competencyId, View view) {
		submitLikeComment(dialog, editComment, textError, competencyId);
	}

	@Override
    public void showSuccessMessage() {
        // Same success text and snackbar as showSuccessToast.
        String message = getString(R.string.Profile_Competency_Detail_Note_Success_Message);
        Snackbars.success(ContentViewFinder.find(getActivity()), message).show();
    }

    @Override
    public void showErrorMessage(String message) {
        Snackbars.error(ContentViewFinder.find(getActivity()), message).show();
    }

    /**
     * The typed text goes to commentText; a non-empty comment closes the dialog, is sent through
     * likePresenter for this employee and competency, and commentText is reset to empty. An empty
     * one leaves the dialog open, tints the field red and shows the error text until the watcher
     * clears them.
     */
    private void submitLikeComment(AlertDialog dialog, AppCompatEditText editText, AppCompatTextView textError, int competencyId) {

        commentText = editText.getText().toString();
        if (!StringUtils.isEmpty(commentText)) {
            dialog.dismiss();
            likePresenter.submitComment(employeeId, competencyId, commentText);
            commentText = "";
        } else {

            int errorColor = ContextCompat.getColor(getActivity(), R.color.radical_red);
            editText.getBackground().setColorFilter(errorColor, PorterDuff.Mode.SRC_IN);
            textError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as submitLikeComment, but the comment goes through passPresenter.
     */
    private void submitPassComment(AlertDialog dialog, AppCompatEditText editText, AppCompatTextView textError, int competencyId) {

        commentText = editText.getText().toString();
        if (!StringUtils.isEmpty(commentText)) {
            dialog.dismiss();
            passPresenter.submitComment(employeeId, competencyId, commentText);
            commentText = "";
        } else {

            int errorColor = ContextCompat.getColor(getActivity(), R.color.radical_red);
            editText.getBackground().setColorFilter(errorColor, PorterDuff.Mode.SRC_IN);
            textError.setVisibility(View.VISIBLE);
        }
    }
}
