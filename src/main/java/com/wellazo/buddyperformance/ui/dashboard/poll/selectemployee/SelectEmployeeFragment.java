/*
 * Lets the user pick employees from a searchable list and returns the choice to the calling
 * activity. onViewCreated reads the select type and optional preselected ids from the arguments,
 * attaches the three injected presenters and builds the views, which starts the employee load. The
 * presenter answers through showEmployees or showEmployeeError. Each keystroke in the search box
 * refilters the loaded list into the adapter. Save puts the adapter's selection into the result
 * and finishes; back finishes directly or first asks for confirmation. onDestroyView detaches the
 * presenters and disposes pending work.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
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
import com.wellazo.buddyperformance.ui.feedback.EmployeeAdapter;
import com.wellazo.buddyperformance.ui.feedback.GroupedFeedbackCompetencyAdapter;
import com.wellazo.buddyperformance.view.SimpleToolbar;

import com.blankj.utilcode.util.ColorUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import base.BaseFragment;

import views.ContentViewFinder;

import lf.CompetencyPresenter;
import lf.EmployeeLoadPresenter;
import lf.EmployeeSelectionListener;
import lf.ProgressView;
import lf.ResultPresenter;
import lf.SelectEmployeeView;

import app.feedback.CompetencyProgress;
import app.feedback.Requester;

import session.SessionManager;

import xf.DateFormatter;
import xf.DisposableUtils;
import xf.FeedbackGroupMapper;
import xf.SelectType;
import util.Snackbars;

/**
 * Serves as the view for all three presenters, so callbacks such as onCompetenciesLoaded and
 * showRootError belong to those view contracts.
 */
public class SelectEmployeeFragment extends BaseFragment implements
        SelectEmployeeView,
        EmployeeSelectionListener,
        ProgressView {

    @BindView(R.id.scroll_root)
    ScrollView scrollRoot;

    @BindView(R.id.toolbar)
    SimpleToolbar toolbar;

    @BindView(R.id.recycler_employee)
    RecyclerView recyclerEmployee;

    @BindView(R.id.root_progress_request_feedback)
    ConstraintLayout rootProgressRequestFeedback;

    @BindView(R.id.layout_progress)
    RelativeLayout progressLayout;

    @BindView(R.id.image_progress_icon_success)
    AppCompatImageView progressIconSuccess;

    @BindView(R.id.text_progress_label_success)
    AppCompatTextView progressLabelSuccess;

    @BindView(R.id.searchEditText)
    AppCompatEditText searchEditText;

    @BindView(R.id.saveButton)
    AppCompatButton saveButton;

    CompetencyPresenter feedbackPresenter;

    ResultPresenter resultPresenter;

    /**
     * Read only in showEmployees, for the id of the current session.
     */
    SessionManager employeeRepository;

    EmployeeLoadPresenter employeePresenter;

    private SelectType selectType;

    private EmployeeAdapter employeeAdapter;

    private GroupedFeedbackCompetencyAdapter groupedAdapter;

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Holds the success timer started in hideProgress; both groups are disposed in onDestroyView,
     * so neither keeps running after the view is gone.
     */
    private CompositeDisposable successDisposables = new CompositeDisposable();

    /**
     * The full list from the last load, after the session filter. Searches always filter this list
     * rather than the adapter's contents, so widening a search brings back earlier matches.
     */
    private ArrayList<Requester> employees;

    /**
     * If any of these three flags is true, back shows the discard warning instead of finishing at
     * once.
     */
    public boolean requesteeSelected = false;
    public boolean requesterSelected = false;
    public boolean answersChanged = false;

    /**
     * Ids to mark as selected once employees arrive; null when the caller passed none.
     */
    private ArrayList<Integer> preselectedIds = null;

    private void saveSelectedEmployees() {
        // Reuses the launching intent as the result, so it still carries SELECT_TYPE and the
        // preselected id list alongside the new extra.
        final Intent result = requireActivity().getIntent();

        // Passes the full loaded list to the adapter, not the search-filtered one.
        result.putExtra("SELECTED_EMPLOYEES_LIST", employeeAdapter.getSelectedEmployees(employees));

        // setResult has to come before finish so that the caller receives RESULT_OK.
        requireActivity().setResult(Activity.RESULT_OK, result);

        requireActivity().finish();
    }

    private void filterEmployees(String search) {
        // Cleared first, so if nothing has loaded yet the list simply stays empty.
        employeeAdapter.clearEmployees();

        if (employees == null) {
            return;
        }

        ArrayList<Requester> filteredEmployees = new ArrayList<>();
        for (int i = 0; i < employees.size(); i++) {
            Requester employee = employees.get(i);
            // Case-insensitive substring match. An empty search matches every name, and the search
            // "AN" keeps full names that contain "an", "An" or "AN".
            if (employee.getFullName().toLowerCase().contains(search.toLowerCase())) {
                filteredEmployees.add(employee);
            }
        }

        employeeAdapter.setEmployees(filteredEmployees);
    }

    private void setupEmployeeList() {
        employeeAdapter = new EmployeeAdapter();
        // Enables and colors the save button while at least one employee is selected, and disables
        // it when the selection becomes empty.
        employeeAdapter.setSelectionListener(new EmployeeAdapter.SelectionListener() {
            @Override
            public void onEmployeesSelected() {
                SelectEmployeeFragment.this.saveButton.setEnabled(true);
                SelectEmployeeFragment.this.saveButton.setBackgroundColor(ColorUtils.getColor(R.color.button_enabled));
            }

            @Override
            public void onSelectionEmpty() {
                SelectEmployeeFragment.this.saveButton.setEnabled(false);
                SelectEmployeeFragment.this.saveButton.setBackgroundColor(ColorUtils.getColor(R.color.button_disabled));
            }
        });

        // The adapter mode comes from selectType, so the arguments must be read before this runs.
        employeeAdapter.setMode(selectType);

        final LinearLayoutManager sensitizationContentManager = new LinearLayoutManager(getActivity());
        recyclerEmployee.setLayoutManager(sensitizationContentManager);

        recyclerEmployee.setAdapter(employeeAdapter);
    }

    private void setupSearch() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every change, so typing or deleting each character rebuilds the
                // adapter contents.
                filterEmployees(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void setupViews() {
        // Search and list are set up before loadEmployees, so the adapter already exists when
        // results arrive.
        setupSearch();
        setupEmployeeList();

        toolbar.setLeftIconOnClickListener(this::onBackPressed);

        // There is no default branch, so a select type other than these two leaves the toolbar
        // title unchanged.
        switch(selectType) {
            case REQUESTEE: {
                toolbar.setTitleText(getString(R.string.Select_Target_Message));
                break;
            }
            case REQUESTER: {
                toolbar.setTitleText(getString(R.string.Select_Reply_Person));
                break;
            }
        }

        loadEmployees();
    }

    private void openDashboard() throws Exception {
        startActivity(DashboardActivity.createIntent(getActivity()));
    }

    /**
     * Toolbar back handler; on the plain path it hides the soft keyboard before finishing.
     */
    private void onBackPressed(View view) {
        if (requesteeSelected || requesterSelected || answersChanged) {
            showExitWarning();
        }
        else {
            com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(getActivity());
            requireActivity().finish();
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and no selection.
     */
    private void onDiscardConfirmed(DialogInterface dialog, int id) {
        getActivity().finish();
    }

    private static void onCancelConfirmed(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    /**
     * Uses the same keys as the activity's intent extras; a null id list is stored as it is and
     * read back as null.
     */
    public static SelectEmployeeFragment newInstance(SelectType selectType, ArrayList<Integer> preselectedIds ) {
        final Bundle arguments = new Bundle();
        arguments.putSerializable("SELECT_TYPE", selectType);
        arguments.putIntegerArrayList("PRESELECT_REQUESTER_IDS_LIST",preselectedIds);

        final SelectEmployeeFragment fragment = new SelectEmployeeFragment();

        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * Empties the list while loading; the result comes back through showEmployees or
     * showEmployeeError.
     */
    private void loadEmployees() {
        employeeAdapter.clearEmployees();

        employeePresenter.loadEmployees("", false, true);
    }

    private void showExitWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.Common_Title_Warning);
        builder.setMessage(R.string.FeedbackRequest_AlertView_Message);

        builder.setPositiveButton(R.string.Common_Button_Done, this::onDiscardConfirmed);
        builder.setNegativeButton(R.string.Common_Button_Cancel, SelectEmployeeFragment::onCancelConfirmed);

        builder.show();
    }

    @Override
    public void onCompetencyError(String message) {
        Snackbars.make(ContentViewFinder.find(requireActivity()), message).show();
    }

    @Override
    public void showEmployeeError(String message) {
        // Hides the spinner shown by showProgress before reporting the error.
        progressLayout.setVisibility(View.GONE);
        Snackbars.make(ContentViewFinder.find(requireActivity()), message).show();
    }

    @Override
    public void onCompetenciesLoaded(List<CompetencyProgress> categories) {
        LinkedHashMap result = FeedbackGroupMapper.INSTANCE.map(categories);
        groupedAdapter.setCategories(result);
    }

    @Override
    public void showRootError(String message) {
        rootProgressRequestFeedback.setVisibility(View.GONE);
        Snackbars.make(ContentViewFinder.find(requireActivity()), message).show();
    }

    @Override
    public void showEmployees(List<Requester> employeeList) {
        progressLayout.setVisibility(View.GONE);
        // The cast means the presenter must deliver an ArrayList. The list is filtered with the
        // current session's id and kept as the master list for searches.
        employees = DateFormatter.filterByUser(this.employeeRepository.getSession().getId(), (ArrayList<Requester>) employeeList);

        // Preselected ids are applied before the first filter, so the first list shown already has
        // them marked.
        if(preselectedIds != null) {
            employeeAdapter.addSelectedIds(preselectedIds);
        }

        // An empty search shows every loaded employee.
        filterEmployees("");
    }

    @Override
    public void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // Reveals the success icon and label. The timer ticks twice at one-second intervals and
        // then completes, so the dashboard opens about two seconds later on the main thread.
        // Disposing successDisposables first cancels that.
        progressIconSuccess.setVisibility(View.VISIBLE);
        progressLabelSuccess.setVisibility(View.VISIBLE);

        // Shows the success state for a short while, then opens the dashboard.
        successDisposables.add(io.reactivex.Observable
                .interval(1L, TimeUnit.SECONDS)
                .take(2L)
                .ignoreElements()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete(this::openDashboard)
                .subscribe());
    }

    @Override
    public void showCompetencyLoading(boolean loading) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_employee, container, false);
        // Binding fills every @BindView field and wires the save click; the returned Unbinder is
        // stored in the inherited field.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches the three presenters attached in onViewCreated, then disposes both groups,
        // which also cancels a pending dashboard timer.
        employeePresenter.detachView();
        feedbackPresenter.detachView();
        resultPresenter.detachView();

        DisposableUtils.dispose(disposables);
        DisposableUtils.dispose(successDisposables);

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments are read before setupViews, which needs selectType for the adapter mode
        // and the title.
        selectType = (SelectType) getArguments().getSerializable("SELECT_TYPE");
        preselectedIds = getArguments().getIntegerArrayList("PRESELECT_REQUESTER_IDS_LIST");

        // Presenters are attached before setupViews because setupViews starts the employee load
        // through employeePresenter; they must already be injected by then.
        employeePresenter.attachView(this);
        feedbackPresenter.attachView(this);
        resultPresenter.attachView(this);

        setupViews();
    }

    @OnClick(R.id.saveButton)
    public void saveButtonClick() {
        saveSelectedEmployees();
    }
}
