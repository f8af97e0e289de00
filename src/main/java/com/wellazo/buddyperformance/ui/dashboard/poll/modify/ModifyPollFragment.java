/*
 * Edits an existing poll. It shows the template's title, image, target employee, reply employees
 * and date range, lets the user change them, and sends the changes to a ModifyPollPresenter. The
 * template must be loaded through loadTemplateArgument before onViewCreated, because populateViews
 * reads it and sets the initial ids and dates. Employee pickers are started from the host activity
 * with one shared request code, and the selectingTarget flag tells onActivityResult which
 * selection came back. Date pickers write both a display string and a compact year-month-day
 * parameter string. submit wraps the current field values in a ModifyPollRequest, and the
 * presenter answers through onSurveyModified or showError.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.modify;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.data.model.request.Survey;
import com.wellazo.buddyperformance.ui.dashboard.poll.questionandanswers.QuestionAndAnswersActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee.SelectEmployeeActivity;
import com.wellazo.buddyperformance.view.SimpleToolbar;
import com.wellazo.buddyperformance.view.SurveySelectionChipView;
import com.wellazo.buddyperformance.view.SurveySelectionView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import hf.ModifyPollPresenter;
import hf.ModifyPollView;

import base.BaseFragment;

import lf.LoadingStateView;

import app.staff.requests.ModifyPollRequest;

import app.feedback.PerformanceReview;
import app.feedback.Requester;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import xf.DateFormatter;
import util.ImageLoader;
import xf.SelectType;
import xf.StringUtils;

import com.bumptech.glide.request.RequestOptions;

import app.poll.dialog.PollDialogFragment;
import app.poll.dialog.DialogType;

public class ModifyPollFragment extends BaseFragment implements LoadingStateView, ModifyPollView {

  @BindView(R.id.toolbar)
   SimpleToolbar toolbar;

  @BindView(R.id.select_target)
   SurveySelectionChipView selectTarget;

  @BindView(R.id.select_reply)
   SurveySelectionChipView selectReply;

  @BindView(R.id.begin_date)
   SurveySelectionView beginDate;

  @BindView(R.id.end_date)
   SurveySelectionView endDate;

  @BindView(R.id.btn_save)
   Button btnSave;

  @BindView(R.id.poll_title)
   TextView pollTitle;

  @BindView(R.id.templateImage)
   ImageView templateImage;

  @BindView(R.id.text_name)
   TextView textTargetEmployeeName;

  @BindView(R.id.profile_photo)
   ImageView imgTargetEmployee;

  @BindView(R.id.layout_progress)
   RelativeLayout progressLayout;

  @BindView(R.id.questionAndAnswersButton)
   ConstraintLayout questionAndAnswersButton;

   /**
    * Supplied from outside by ModifyPollFragmentInjector; it must be set before onViewCreated
    * attaches this view to it.
    */
   ModifyPollPresenter presenter;

  private PerformanceReview template;
  /**
   * Boxed so it can stay unset until loadTemplateArgument runs. submit unboxes it, so it must be
   * non-null by then.
   */
  private Integer targetEmployeeId;
  private ArrayList<Integer> replyEmployeeIds;
  /**
   * Each date is kept twice. The Param strings go into the request, and the Display strings feed
   * the date views and the picker bounds. onDatePicked and populateViews update both together.
   */
  private String startDateParam;
  private String endDateParam;
  private String startDateDisplay;
  private String endDateDisplay;
  /**
   * Shared by the target and reply pickers. selectingTarget is set just before each launch and
   * tells the two results apart.
   */
  private final int requestCode = 1;
  private boolean selectingTarget = false;

  private void finishWithResult() {
    // Returns the intent that launched the activity as its result data, with RESULT_OK.
    Intent intent = requireActivity().getIntent();
    requireActivity().setResult(Activity.RESULT_OK, intent);
    requireActivity().finish();
  }
  private void setUpListeners() {
    toolbar.setLeftIconOnClickListener(this::onBackClick);
    questionAndAnswersButton.setOnClickListener(this::onQuestionsClick);
    populateViews();
  }

  private void onBackClick(View v) {
    requireActivity().finish();
  }

  private void onQuestionsClick(View v) {
    startActivity(QuestionAndAnswersActivity.createIntent(requireContext(), template.id()));
  }

  private void onSuccessDismissed(DialogFragment dialog) {
    // Closing the success dialog also closes the whole screen with an OK result.
    dialog.dismiss();
    finishWithResult();
  }

  private void onTargetEditClick(View v) {
    // Records which picker is open before launching, since both pickers share the same request
    // code.
    selectingTarget = true;
    ArrayList<Integer> list = new ArrayList<>();
    // The current target is passed as a one-element preselection list.
    list.add(targetEmployeeId);
    Intent intent = SelectEmployeeActivity.newIntent(getActivity(), SelectType.REQUESTEE, list);
    // Started from the activity rather than this fragment, so the result reaches
    // ModifyPollActivity, which forwards it back to onActivityResult here.
    requireActivity().startActivityForResult(intent, requestCode);
  }

  private void onReplyEditClick(View v) {
    selectingTarget = false;
    // Passes the current reply ids, the list held in replyEmployeeIds, as the preselection.
    Intent intent = SelectEmployeeActivity.newIntent(getActivity(), SelectType.REQUESTER, replyEmployeeIds);
    requireActivity().startActivityForResult(intent, requestCode);
  }

  private void onBeginDateClick(View v) {
    showDatePicker(true);
  }

  private void onEndDateClick(View v) {
    showDatePicker(false);
  }

  private void onSaveClick(View v) {
    submit();
  }

  private void onDatePicked(boolean isStart, DatePicker datePicker, int year, int month, int dayOfMonth) {
    // DatePicker months are zero-based. DateFormatter.formatDate receives the raw month, while the
    // parameter string below adds one.
    String result = DateFormatter.formatDate(year, month, dayOfMonth);
    // Pads month and day to two digits after the year. For example, month index 0 and day 7 give
    // the suffix 0107.
    final String format = "%d%02d%02d";
    if (isStart) {
      beginDate.setValue(result);
      startDateDisplay = result;
      startDateParam = String.format(format, year, (month + 1), dayOfMonth);
    } else {
      endDate.setValue(result);
      endDateDisplay = result;
      endDateParam = String.format(format, year, (month + 1), dayOfMonth);
    }
  }

  public static ModifyPollFragment newInstance(PerformanceReview template) {
    Bundle args = new Bundle();
    args.putParcelable("arg_modify_survey_selected_template", template);
    ModifyPollFragment fragment = new ModifyPollFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void submit() {
    // The anonymous request reads the fields each time its methods are called, so it reflects
    // their values at that moment.
    ModifyPollRequest request = new ModifyPollRequest() {
      @Override
      public List<Integer> employeeIds() {
        return replyEmployeeIds;
      }

      @Override
      public String endDate() {
        return endDateParam;
      }

      @Override
      public String startDate() {
        return startDateParam;
      }

      @Override
      public int targetEmployeeId() {
        return targetEmployeeId;
      }
    };
    presenter.modifySurvey(request, template.id());
  }
  private void setUpEditListeners() {
    selectTarget.setOnEditClickListener(this::onTargetEditClick);
    selectReply.setOnEditClickListener(this::onReplyEditClick);
    beginDate.setOnEditClickListener(this::onBeginDateClick);
    endDate.setOnEditClickListener(this::onEndDateClick);
    btnSave.setOnClickListener(this::onSaveClick);
  }

  private void populateViews() {
    // Starts from the template's own start and end strings, which DateFormatter.formatParamDate
    // turns into display form below.
    startDateParam = template.startDate();
    endDateParam = template.endDate();

    textTargetEmployeeName.setText(template.targetEmployee().getFullName());
    pollTitle.setText(template.title());
    ImageLoader.loadImage(getActivity(), imgTargetEmployee, template.targetEmployee().getImageUrl());

    com.bumptech.glide.Glide.with(requireActivity())
        .load(template.imagePath())
        .apply(RequestOptions.bitmapTransform(new RoundedCorners(com.blankj.utilcode.util.SizeUtils.dp2px(8.0F))))
        .into(templateImage);

    startDateDisplay = DateFormatter.formatParamDate(startDateParam);
    beginDate.setValue(startDateDisplay);

    // Once the start date is no longer in the future, the begin-date and reply selectors have
    // their arrows hidden.
    if (!xf.DateUtils.isNotStarted(startDateDisplay)) {
      beginDate.hideArrow();
      selectReply.hideArrow();
    }

    endDateDisplay = DateFormatter.formatParamDate(endDateParam);
    endDate.setValue(endDateDisplay);

    // replyEmployeeIds is rebuilt from the template's employees, so a save without edits sends
    // them back unchanged.
    ArrayList<Integer> ids = new ArrayList<>();
    List<String> replyNames = new LinkedList<>();
    for (Requester requester : template.employees()) {
      replyNames.add(requester.getFullName());
      ids.add(requester.getId());
    }
    replyEmployeeIds = ids;
    selectReply.setEmployees(template.employees());

    ArrayList<Requester> targets = new ArrayList<>();
    targets.add(template.targetEmployee());
    selectTarget.setEmployees(targets);
    // The target selector has its arrow hidden whatever the start date is.
    selectTarget.hideArrow();
  }

  private void showDatePicker(boolean isStart) {

    // The picker opens on the date currently shown for that field.
    Calendar calendar = DateFormatter.toCalendar(isStart ? startDateDisplay : endDateDisplay);

    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);

    DatePickerDialog dialog = new DatePickerDialog(getContext(), (datePicker, year1, month1, day1) ->
        onDatePicked(isStart, datePicker, year1, month1, day1), year, month, day);

    // Today is the earliest selectable date. For the end picker, a set start date replaces that
    // bound; for the start picker, a set end date becomes the latest selectable date.
    dialog.getDatePicker().setMinDate(System.currentTimeMillis());
    if (!isStart && !StringUtils.isEmpty(startDateDisplay)) {
      dialog.getDatePicker().setMinDate(DateFormatter.toCalendar(startDateDisplay).getTimeInMillis());
    }

    if (isStart && !StringUtils.isEmpty(endDateDisplay)) {
      dialog.getDatePicker().setMaxDate(DateFormatter.toCalendar(endDateDisplay).getTimeInMillis());
    }

    // DatePickerDialog acts as its own button listener: its positive button delivers the chosen
    // date to the callback above, and the negative one cancels.
    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.Common_Datepicker_Select), dialog);
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.Common_Datepicker_Cancel), dialog);
    dialog.show();
  }

  @Override
  public void showProgress() {
    progressLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void loadTemplateArgument() {
    Bundle bundle = getArguments();
    // Without arguments there is no template, so the method fails at once.
    if (bundle == null) {
      throw new RuntimeException("Bundle cannot be null for ModifyPollFragment");
    }
    template = bundle.getParcelable("arg_modify_survey_selected_template");
    // Seeds the target id from the template, so submit has a value even if the target is never
    // changed.
    targetEmployeeId = template.targetEmployee().getId();
  }

  @Override
  public void onSurveyModified(Survey survey) {
    // Both outcome paths hide the progress layout that showProgress makes visible.
    progressLayout.setVisibility(View.GONE);
    PollDialogFragment successDialog = PollDialogFragment.newInstance(DialogType.SUCCESS,
        getString(R.string.Survey_Modify_Success_Message),
        getString(R.string.Common_Button_Done),
        false,
        this::onSuccessDismissed);
    successDialog.show(getChildFragmentManager(), null);
  }

  @Override
  public void showError(String message) {
    progressLayout.setVisibility(View.GONE);
    PollDialogFragment errorDialog = PollDialogFragment.newInstance(DialogType.ERROR, message, getString(R.string.Common_Button_Done),
        true, dialog -> dialog.dismiss());
    errorDialog.show(getChildFragmentManager(), null);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results with another request code, or a cancelled result, are ignored; data is read only on
    // RESULT_OK.
    if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
      ArrayList<Requester> employees = data.getParcelableArrayListExtra("SELECTED_EMPLOYEES_LIST");

      if (selectingTarget) {
        // Only the first returned employee becomes the target, so the list must not be empty.
        Requester employee = employees.get(0);
        targetEmployeeId = employee.getId();
        selectTarget.setEmployees(employees);
        textTargetEmployeeName.setText(employee.getFullName());
        ImageLoader.loadImage(getContext(), imgTargetEmployee, employee.getImageUrl());
      } else {
        // The reply ids are replaced wholesale by the returned selection, in the same order.
        ArrayList<Integer> ids = new ArrayList<>();
        for (Requester employee : employees) {
          ids.add(employee.getId());
        }
        replyEmployeeIds = ids;
        selectReply.setEmployees(employees);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_modify_poll, container, false);
    // Fills the @BindView fields, which stay valid only until the binding is unbound.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Detaches this view from the presenter, pairing the attachView call in onViewCreated.
    presenter.detachView();
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Attaches before the listeners exist, so the presenter is ready before any save can be
    // triggered. setUpListeners also fills the views from the template.
    presenter.attachView(this);
    setUpListeners();
    setUpEditListeners();
  }

  @Override
  public void setLoadingState(boolean isVisible) {
  }
}
