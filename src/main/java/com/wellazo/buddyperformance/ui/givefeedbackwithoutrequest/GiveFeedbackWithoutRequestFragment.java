/*
 * Lets the user find an employee by typing into the chip view, pick one from the matches, and see
 * that employee's competencies grouped by category. Tapping a competency opens a comment dialog
 * whose pass and like buttons send the note through two different submitters. The session manager
 * and four presenters are assigned from outside and must be set before onViewCreated, which
 * attaches the presenters and reads organization settings; onDestroyView detaches them. Results
 * come back through the view-interface callbacks, which update the lists, the empty-state text and
 * snackbars.
 */
package com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest;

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
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import support.ItemClickSupport;
import watcher.SimpleTextWatcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.feedback.CompetencyProgress;
import app.feedback.Requester;

import chip.EditChipSingleControlView;

import competency.CompetencySubmitView;
import competency.CompetencySubmitter;
import competency.EmployeeSubmitView;
import competency.EmployeeSubmitter;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.feedback.EmployeeAdapter;
import com.wellazo.buddyperformance.view.ChipSingleEmployeeView;
import com.wellazo.buddyperformance.view.SimpleToolbar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import base.BaseFragment;

import views.ContentViewFinder;

import lf.CompetencyPresenter;
import lf.EmployeeLoadPresenter;
import lf.EmployeeSelectionListener;
import lf.SelectEmployeeView;

import session.SessionManager;

import xf.DateFormatter;
import xf.FeedbackGroupMapper;
import util.Snackbars;
import xf.StringUtils;

/**
 * Acts as the view for all four presenters at once, so each callback below may come from any of
 * them; the five view fields are filled by ButterKnife in onCreateView.
 */
public class GiveFeedbackWithoutRequestFragment extends BaseFragment implements SelectEmployeeView, EmployeeSelectionListener, EditChipSingleControlView, CompetencySubmitView, EmployeeSubmitView {

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    @BindView(R.id.view_chip_single_employee)
    ChipSingleEmployeeView chipSingleEmployeeView;

    @BindView(R.id.recycler_competency)
    RecyclerView recyclerCompetency;

    @BindView(R.id.recycler_employee)
    RecyclerView recyclerEmployee;

    @BindView(R.id.text_empty_competency)
    AppCompatTextView textEmptyCompetency;

    /**
     * Current text of the employee search box, updated on every edit and sent as the query by
     * searchEmployees.
     */
    private String searchText = "";
    /**
     * Holds the note being submitted; it is read from the dialog on each button press and reset to
     * empty after each submit call.
     */
    private String commentText = "";

    /**
     * Package-private so FragmentPresenterBinder can assign this field and the four presenters
     * below; all five are dereferenced from onViewCreated on.
     */
    SessionManager sessionManager;

    EmployeeLoadPresenter employeeSearch;

    CompetencyPresenter competencyPresenter;

    CompetencySubmitter competencySubmitter;

    EmployeeSubmitter employeeSubmitter;

    private GroupedFeedbackWithoutRequestAdapter competencyAdapter;
    private EmployeeAdapter employeeAdapter;
    private SimpleTextWatcher commentWatcher;

    /**
     * When true, the pass button only submits a non-empty note; copied from the organization
     * settings in onViewCreated.
     */
    private boolean canComment = false;
    /**
     * Same rule for the like button. If either flag is set, the dialog also clears its error
     * highlight as soon as text is typed.
     */
    private boolean canEdit = false;

    public static GiveFeedbackWithoutRequestFragment newInstance() {
        return new GiveFeedbackWithoutRequestFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_give_feedback_without_request, container, false);
        // The unbinder is kept so the view bindings can be cleared later, after which the bound
        // view fields are null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the same four presenters that onViewCreated attached, and resets the chip's
        // employee, before the base class tears the view down.
        employeeSearch.detachView();
        competencyPresenter.detachView();
        competencySubmitter.detachView();
        employeeSubmitter.detachView();
        chipSingleEmployeeView.resetEmployee();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaching and the settings reads happen before setupViews, so the injected fields must
        // already be set; a null one fails here.
        employeeSearch.attachView(this);
        competencyPresenter.attachView(this);
        competencySubmitter.attachView(this);
        employeeSubmitter.attachView(this);

        // Both flags are read once per view creation, so a settings change only takes effect the
        // next time the view is created.
        canComment = sessionManager.getSession().getOrganizationSetting().isNoteRequiredForPassWithoutRequest();
        canEdit = sessionManager.getSession().getOrganizationSetting().isNoteRequiredForLikeWithoutRequest();

        setupViews();
    }

    private void setupEmployeeList() {
        employeeAdapter = new EmployeeAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerEmployee.setLayoutManager(layoutManager);
        recyclerEmployee.setAdapter(employeeAdapter);

        // Item taps go to onEmployeeClicked with the tapped adapter position.
        ItemClickSupport.addTo(recyclerEmployee)
                .setOnItemClickListener(this::onEmployeeClicked);
    }

    private void setupSearchWatcher() {
        // Watches the chip view's text box. Each non-empty edit, such as typing "a" and then "an",
        // starts a new search for the whole text. Clearing the box to empty hides the result list
        // instead of searching.
        commentWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                searchText = editable.toString();
                if (editable.length() > 0) {
                    searchEmployees();
                } else {
                    if (recyclerEmployee.getVisibility() == View.VISIBLE){
                        recyclerEmployee.setVisibility(View.GONE);
                    }
                }
            }
        };

        chipSingleEmployeeView.setTextWatcher(commentWatcher);
    }

    /**
     * The employee adapter exists before the watcher can trigger a search into it, and the
     * competency list is set up before the chip can report a removal.
     */
    private void setupViews() {
        toolbar.setLeftIconOnClickListener(this::onBackClicked);

        setupEmployeeList();
        setupSearchWatcher();

        setupCompetencyList();

        chipSingleEmployeeView.setEditChipSingleControlView(this);
    }

    private void setupCompetencyList() {
        competencyAdapter = new GroupedFeedbackWithoutRequestAdapter(this::onCompetencyClicked);
        // Details are shown unless the organization hides them; each group's inner adapter
        // receives this flag as its compact mode.
        competencyAdapter.setShowDetails(!sessionManager.getSession().getOrganizationSetting().isHideCompetencyDetail());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerCompetency.setLayoutManager(layoutManager);
        recyclerCompetency.setAdapter(competencyAdapter);

        // With no groups yet the adapter counts 0 items, so the empty-state text starts visible.
        updateEmptyState();
    }

    /**
     * A null competency is the adapter's signal that the group at the given position finished
     * expanding, so the list scrolls that group into view. A real competency opens the comment
     * dialog instead.
     */
    private void onCompetencyClicked(CompetencyProgress competencyProgress, int position) {
        if (competencyProgress != null) {
            showCompetencyDetail(competencyProgress);
        } else {
            recyclerCompetency.getLayoutManager()
                    .smoothScrollToPosition(recyclerCompetency, new RecyclerView.State(), position);
        }
    }

    /**
     * Runs from a delayed post, so the view may already be destroyed and its bound field cleared;
     * the null check skips the scroll in that case.
     */
    private void scrollCompetencyToTop() {
        if (recyclerCompetency == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager)
                recyclerCompetency.getLayoutManager();
        // Offset 0 puts the first group flush with the top of the list.
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    private void onEmployeeClicked(RecyclerView recyclerView, int position, View view) {
        // Puts the chosen employee in the chip, requests that employee's competencies by id and
        // hides the search results. The competencies arrive later in onCompetenciesLoaded.
        Requester employee = employeeAdapter.getEmployee(position);
        chipSingleEmployeeView.setEmployee(employee);
        competencyPresenter.fetch(employee.getId());
        recyclerEmployee.setVisibility(View.GONE);
    }

    private void onBackClicked(View view) {
        chipSingleEmployeeView.clearEmployee();
        getActivity().finish();
    }

    /**
     * Dismiss handler for the comment dialog; it drops the per-dialog watcher and any red error
     * tint left on the field.
     */
    private static void removeCommentWatcher(AppCompatEditText editComment, SimpleTextWatcher commentWatcher, DialogInterface dialogInterface) {
        editComment.removeTextChangedListener(commentWatcher);
        editComment.getBackground().clearColorFilter();
    }

    /**
     * Pass goes through the employee submitter and is gated by canComment; like goes through the
     * competency submitter and is gated by canEdit.
     */
    private void onPassClicked(AlertDialog dialog, AppCompatEditText editComment, AppCompatTextView textError, int goalId, Requester employee, View view) {
        submitEmployeeComment(dialog, editComment, textError, goalId, employee);
    }

    private void onLikeClicked(AlertDialog dialog, AppCompatEditText editComment, AppCompatTextView textError, int goalId, Requester employee, View view) {
        submitCompetencyComment(dialog, editComment, textError, goalId, employee);
    }

    /**
     * Loading callbacks from the presenters are ignored; this screen shows no progress indicator.
     */
    @Override
    public void showCompetencyLoading(boolean isLoading) {
        // NOP
    }

    @Override
    public void showProgress() {
        // NOP
    }

    @Override
    public void showEmployees(List<Requester> results) {
        // The raw results and the signed-in session's id go through DateFormatter.filterEmployees.
        // Only the filtered list is shown, and an empty result hides the list.
        ArrayList<Requester> employees = DateFormatter.filterEmployees(sessionManager.getSession().getId(), (ArrayList<Requester>) results);
        if (employees.size() > 0) {
            recyclerEmployee.setVisibility(View.VISIBLE);
            employeeAdapter.setEmployees(employees);
        } else {
            recyclerEmployee.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmployeeError(String message) {
        // On error the result list is hidden as well as reported, so earlier matches do not stay
        // on screen.
        recyclerEmployee.setVisibility(View.GONE);
        Snackbars.error(ContentViewFinder.findContentView(getActivity()), message)
                .show();
    }

    @Override
    public void showErrorMessage(String message) {
        Snackbars.error(ContentViewFinder.findContentView(getActivity()), message)
                .show();
    }

    @Override
    public void onCompetencyError(String message) {
        Snackbars.error(ContentViewFinder.findContentView(getActivity()), message)
                .show();
    }

    @Override
    public void showSuccessMessage() {
        String message = getString(R.string.Profile_Competency_Detail_Note_Success_Message);
        Snackbars.success(ContentViewFinder.findContentView(getActivity()), message)
                .show();
    }

    @Override
    public void showErrorToast(String message) {
        Snackbars.error(ContentViewFinder.findContentView(getActivity()), message)
                .show();
    }

    @Override
    public void onCompetenciesLoaded(List<CompetencyProgress> results) {
        // The competencies are filtered, then grouped by category into a LinkedHashMap whose key
        // order becomes the order of groups on screen.
        ArrayList<CompetencyProgress> competencies = DateFormatter.filterCompetencies((ArrayList<CompetencyProgress>)
                results);

        LinkedHashMap<String, List<CompetencyProgress>> groups =
                (LinkedHashMap<String, List<CompetencyProgress>>) FeedbackGroupMapper.INSTANCE.groupByCategory(competencies);

        competencyAdapter.setGroups(groups);

        // The scroll is posted 300 ms later on the calling thread's looper, after the adapter has
        // been told its data changed.
        new Handler().postDelayed(this::scrollCompetencyToTop, 300L);

        updateEmptyState();
    }

    @Override
    public void onChipRemoved() {
        // Removing the employee from the chip empties the competency groups and brings back the
        // empty-state text.
        competencyAdapter.clear();
        updateEmptyState();
    }

    private void searchEmployees() {
        // Old matches are cleared before each query, so only matches for the current text are
        // added back.
        employeeAdapter.clearEmployees();
        employeeSearch.loadEmployees(searchText, true, false);
    }

    /**
     * Builds a new dialog for each tap, with its own inflated comment layout and watcher. goalId
     * and employee are captured by the button listeners, so each dialog submits for the competency
     * and employee that opened it.
     */
    private void showCommentDialog(int goalId, Requester employee) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View viewComment = LayoutInflater.from(getActivity()).inflate(R.layout.view_comment_competency, null);
        AppCompatEditText editComment = viewComment.findViewById(R.id.edit_comment);
        AppCompatTextView textError = viewComment.findViewById(R.id.text_error);
        ImageButton buttonPass = viewComment.findViewById(R.id.button_pass);
        ImageButton buttonLike = viewComment.findViewById(R.id.button_like);

        builder.setView(viewComment);

        // The clearing watcher is only added when a note can be required. It removes the red tint
        // and error text on the first non-empty edit and is detached again when the dialog is
        // dismissed.
        if (canComment || canEdit) {
            SimpleTextWatcher commentWatcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    if (editable.length() > 0) {
                        editComment.getBackground().clearColorFilter();
                        textError.setVisibility(View.GONE);
                    }
                }
            };
            editComment.addTextChangedListener(commentWatcher);
            builder.setOnDismissListener((dialogInterface) -> removeCommentWatcher(editComment, commentWatcher, dialogInterface));
        }

        // Button listeners are attached after show because they need the created dialog in order
        // to dismiss it.
        AlertDialog dialog = builder.show();
        // The window's default background is replaced by a transparent one, and the soft keyboard
        // is requested as soon as the dialog appears.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        );

        buttonPass.setOnClickListener(v ->
                onPassClicked(dialog, editComment, textError, goalId, employee, v));
        buttonLike.setOnClickListener(v ->
                onLikeClicked(dialog, editComment, textError, goalId, employee, v));
    }

    public void showCompetencyDetail(CompetencyProgress competencyProgress) {
        // The goal id comes from the competency's achieved goal; with no employee in the chip, no
        // dialog opens.
        int goalId = competencyProgress.achievedGoal().getId();
        Requester employee = chipSingleEmployeeView.getEmployee();
        if (employee != null) {
            showCommentDialog(goalId, employee);
        }
    }

    /**
     * Marks the field invalid with a red tint on its background and shows the error text; the
     * dialog stays open for another try.
     */
    private void highlightCommentError(AppCompatEditText editComment, AppCompatTextView textError) {
        int redColor = ContextCompat.getColor(getActivity(), R.color.radical_red);
        editComment.getBackground().setColorFilter(redColor, PorterDuff.Mode.SRC_IN);
        textError.setVisibility(View.VISIBLE);
    }

    /**
     * Example: with canComment true and a note that StringUtils.isEmpty reports empty, nothing is
     * sent and the error is shown. With canComment false, even an empty note is submitted. When
     * sending, the dialog is dismissed before the submit call and commentText is reset afterwards.
     */
    private void submitEmployeeComment(AlertDialog dialog, AppCompatEditText editComment, AppCompatTextView textError, int goalId, Requester employee) {
        commentText = editComment.getText().toString();
        if (canComment) {
            if (!StringUtils.isEmpty(commentText)) {
                dialog.dismiss();
                employeeSubmitter.submitComment(employee.getId(), goalId, commentText);
                commentText = "";
            } else {
                highlightCommentError(editComment, textError);
            }
        } else {
            dialog.dismiss();
            employeeSubmitter.submitComment(employee.getId(), goalId, commentText);
            commentText = "";
        }
    }

    /**
     * Same flow as submitEmployeeComment, but gated by canEdit and sent through the competency
     * submitter.
     */
    private void submitCompetencyComment(AlertDialog dialog, AppCompatEditText editComment, AppCompatTextView textError, int goalId, Requester employee) {
        commentText = editComment.getText().toString();
        if (canEdit) {
            if (!StringUtils.isEmpty(commentText)) {
                dialog.dismiss();
                competencySubmitter.submitComment(employee.getId(), goalId, commentText);
                commentText = "";
            } else {
                highlightCommentError(editComment, textError);
            }
        } else {
            dialog.dismiss();
            competencySubmitter.submitComment(employee.getId(), goalId, commentText);
            commentText = "";
        }
    }

    @Override
    public void showSuccessToast() {
        String message = getString(R.string.Profile_Competency_Detail_Note_Success_Message);
        Snackbars.success(ContentViewFinder.findContentView(getActivity()), message)
                .show();
    }

    /**
     * Counts groups, not competencies, so any category group at all hides the empty text.
     */
    private void updateEmptyState() {
        if (competencyAdapter.getItemCount() > 0) {
            textEmptyCompetency.setVisibility(View.GONE);
        } else {
            textEmptyCompetency.setVisibility(View.VISIBLE);
        }
    }
}
