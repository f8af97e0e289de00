/*
 * Builds a poll from a template. The user picks one target employee, one or more responders, and a
 * begin and an end date, and the save button is enabled only once all four are set. Employee picks
 * go through SelectEmployeeActivity, launched from the host activity under one shared request
 * code, and selectingTarget records which chip the returned list belongs to. Each date is kept
 * twice: as display text for the pickers and as a compact payload string for the request.
 * Submitting hands an anonymous CreatePollRequest to the presenter, which answers through
 * showLoading, showSuccess or showError, and a success finishes the activity with RESULT_OK.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.create

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.wellazo.buddyperformance.R
import com.wellazo.buddyperformance.ui.dashboard.poll.questionandanswers.QuestionAndAnswersActivity
import com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee.SelectEmployeeActivity
import com.wellazo.buddyperformance.view.SimpleToolbar
import com.wellazo.buddyperformance.view.SurveySelectionChipView
import com.wellazo.buddyperformance.view.SurveySelectionView
import app.feedback.PerformanceReview
import app.feedback.Requester
import app.staff.requests.CreatePollRequest
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import base.BaseFragment
import lf.CreatePollView
import gf.CreatePollPresenter
import lf.LoadingStateView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import xf.DateFormatter
import util.ImageLoader
import xf.SelectType
import xf.StringUtils
import com.bumptech.glide.request.RequestOptions
import app.poll.dialog.PollButtonListener
import app.poll.dialog.PollDialogFragment
import app.poll.dialog.DialogType
import java.util.ArrayList
import java.util.Calendar

class CreatePollFragment : BaseFragment(), CreatePollView, LoadingStateView {
    /**
     * Required by LoadingStateView, but the progress overlay here is driven by showLoading and the
     * result callbacks instead.
     */
    override fun setLoadingState(loading: Boolean) {
        // Nothing to do on this screen
    }

    @BindView(R.id.select_reply)
    lateinit var selectReply: SurveySelectionChipView

    @BindView(R.id.select_target)
    lateinit var selectTarget: SurveySelectionChipView

    @BindView(R.id.poll_title)
    lateinit var pollTitle: TextView

    @BindView(R.id.templateImage)
    lateinit var templateImage: ImageView

    @BindView(R.id.profile_photo)
    lateinit var imgTargetEmployee: ImageView

    @BindView(R.id.text_name)
    lateinit var textTargetEmployeeName: TextView

    @BindView(R.id.begin_date)
    lateinit var beginDate: SurveySelectionView

    @BindView(R.id.end_date)
    lateinit var endDate: SurveySelectionView

    @BindView(R.id.btn_save)
    lateinit var btnSave: Button

    @BindView(R.id.layout_progress)
    lateinit var progressLayout: RelativeLayout

    @BindView(R.id.toolbar)
    lateinit var toolbar: SimpleToolbar

    @BindView(R.id.questionAndAnswersButton)
    lateinit var questionAndAnswersButton: ConstraintLayout

    /**
     * Must be initialised before onViewCreated attaches this view, and it is detached in
     * onDestroyView before the view goes away.
     */
    lateinit var createPollPresenter: CreatePollPresenter

    /**
     * Filled by loadTemplateArgument and read by the header, the questions button and submit, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var template: PerformanceReview
    /**
     * Payload strings hold the year followed by a two-digit month and day, as sent in the request.
     */
    private var startDatePayload: String? = null
    private var endDatePayload: String? = null
    /**
     * Display strings are what the user sees; showDatePicker parses them to seed each dialog and
     * to bound the other date.
     */
    private var beginDateText: String? = null
    private var endDateText: String? = null
    private var targetEmployeeId: Int? = null
    /**
     * Stays null until the first responder selection returns.
     */
    private var requesterIds: ArrayList<Int>? = null
    /**
     * Set just before each selection launch, because both launches share request code 1 and the
     * result carries no other hint of which chip it fills.
     */
    private var selectingTarget = false
    private val requestCode = 1

    override fun onDestroyView() {
        createPollPresenter.detachView()
        super.onDestroyView()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_create_poll, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the listeners are wired, so any click can already reach
        // it.
        createPollPresenter.attachView(this)
        setupHeader()
        setupEditListeners()
    }

    override fun loadTemplateArgument() {
        val parcelableTemplate = requireArguments().getParcelable<PerformanceReview>("arg_create_poll_selected_template")
        // A fragment created without newInstance has no template and fails on this assertion.
        template = parcelableTemplate!!
    }

    private fun setupHeader() {
        toolbar.setLeftIconOnClickListener { requireActivity().finish() }

        questionAndAnswersButton.setOnClickListener {
            startActivity(
                    QuestionAndAnswersActivity.createIntent(
                            requireContext(),
                            template.id(),
                    )
            )
        }
        // Binding also runs updateSaveButton, which starts the form disabled because nothing has
        // been picked yet.
        bindTemplate()
    }

    private fun setupEditListeners() {
        selectTarget.setOnEditClickListener {
            selectingTarget = true
            val ids = ArrayList<Int>()
            // The current target is passed as a preselection, giving an empty list when none has
            // been chosen.
            targetEmployeeId?.let { ids.add(it) }
            val intent = SelectEmployeeActivity.newIntent(activity, SelectType.REQUESTEE, ids)
            // Launched from the activity, so the result lands in
            // CreatePollActivity.onActivityResult and is forwarded here with the raw request code.
            requireActivity().startActivityForResult(intent, requestCode)
        }

        selectReply.setOnEditClickListener {
            selectingTarget = false
            // Passes the previous responder ids, which may still be null, as the preselection.
            val intent = SelectEmployeeActivity.newIntent(activity, SelectType.REQUESTER, requesterIds)
            requireActivity().startActivityForResult(intent, requestCode)
        }

        beginDate.setOnEditClickListener { showDatePicker(true) }
        endDate.setOnEditClickListener { showDatePicker(false) }
        btnSave.setOnClickListener { submitPoll() }
    }

    private fun bindTemplate() {
        pollTitle.text = template.title()
        Glide.with(requireActivity())
                .load(template.imagePath())
                .apply(
                        RequestOptions.bitmapTransform(RoundedCorners(SizeUtils.dp2px(8f)))
                )
                .into(templateImage)
        // No target exists yet, so the photo is loaded with a null URL.
        ImageLoader.load(context, imgTargetEmployee, null)
        updateSaveButton()
    }

    private fun showDatePicker(beginDate: Boolean) {
        // Each dialog opens on the previously chosen date for the same field.
        val date = DateFormatter.parse(if (beginDate) beginDateText else endDateText)
        val year = date.get(Calendar.YEAR)
        val month = date.get(Calendar.MONTH)
        val day = date.get(Calendar.DAY_OF_MONTH)
        val dpd =
                DatePickerDialog(
                        requireContext(),
                        { _, y, m, d ->
                            val displayDate = DateFormatter.format(y, m, d)
                            // Compact year-month-day form used in the request
                            val payloadDate = String.format("%d%02d%02d", y, m + 1, d)
                            if (beginDate) {
                                this.beginDate.setValue(displayDate)
                                beginDateText = displayDate
                                startDatePayload = payloadDate
                            } else {
                                endDate.setValue(displayDate)
                                endDateText = displayDate
                                endDatePayload = payloadDate
                            }
                            // Re-checked after every pick, since a date may be the last missing
                            // field.
                            updateSaveButton()
                        },
                        year,
                        month,
                        day,
                )
        // Days before now cannot be chosen for either date.
        dpd.datePicker.minDate = System.currentTimeMillis()
        // The end date may not precede the chosen begin date, and this floor replaces the floor of
        // now.
        if (!beginDate && !StringUtils.isNullOrEmpty(beginDateText)) {
            dpd.datePicker.minDate = DateFormatter.parse(beginDateText).timeInMillis
        }
        // Likewise, the begin date may not pass an already chosen end date.
        if (beginDate && !StringUtils.isNullOrEmpty(endDateText)) {
            dpd.datePicker.maxDate = DateFormatter.parse(endDateText).timeInMillis
        }
        // Both buttons use the dialog itself as listener, keeping DatePickerDialog's own positive
        // and negative handling and changing only the labels.
        dpd.setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(R.string.Common_Datepicker_Select),
                dpd,
        )
        dpd.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getString(R.string.Common_Datepicker_Cancel),
                dpd,
        )
        dpd.show()
    }

    private fun isFormValid(): Boolean {
        // All four fields are required, and an empty responder list counts as unset.
        return startDatePayload != null &&
                endDatePayload != null &&
                !requesterIds.isNullOrEmpty() &&
                targetEmployeeId != null
    }

    private fun updateSaveButton() {
        if (isFormValid()) {
            btnSave.isEnabled = true
            btnSave.setBackgroundColor(
                    ColorUtils.getColor(R.color.button_enabled)
            )
        } else {
            btnSave.isEnabled = false
            btnSave.setBackgroundColor(
                    ColorUtils.getColor(R.color.button_disabled)
            )
        }
    }

    private fun submitPoll() {
        // The getters read the fields when the presenter calls them; the save button is enabled
        // only while isFormValid holds, so the assertions then have values.
        val request =
                object : CreatePollRequest() {
                    override fun startDate(): String = startDatePayload!!
                    override fun endDate(): String = endDatePayload!!
                    override fun employeeIds(): List<Int> = requesterIds!!
                    // The single target is wrapped in a one-element list.
                    override fun targetEmployeeIds(): List<Int> = arrayListOf(targetEmployeeId!!)
                }
        createPollPresenter.createPoll(request, template.id())
    }

    /**
     * The overlay stays visible until showSuccess or showError hides it.
     */
    override fun showLoading() { progressLayout.visibility = View.VISIBLE }

    override fun showSuccess() {
        progressLayout.visibility = View.GONE
        PollDialogFragment.newInstance(
                DialogType.SUCCESS,
                getString(R.string.Survey_Create_Success_Message),
                getString(R.string.Common_Button_Done),
                false,
                object : PollButtonListener {
                    override fun onPollButtonClick(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                        // Finishing waits for the button press, so the success message is seen
                        // first.
                        finishWithResult()
                    }
                },
        ).show(childFragmentManager, null)
    }

    override fun showError(message: String) {
        progressLayout.visibility = View.GONE
        // Only the dialog closes, leaving every pick in place so the user can submit again.
        PollDialogFragment.newInstance(
                DialogType.ERROR,
                message,
                getString(R.string.Common_Button_Done),
                true,
                object : PollButtonListener {
                    override fun onPollButtonClick(dialogFragment: DialogFragment) {
                        dialogFragment.dismiss()
                    }
                },
        ).show(childFragmentManager, null)
    }

    private fun finishWithResult() {
        // The launching intent, template extra included, is returned as the result data.
        val intent = requireActivity().intent
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled selections are ignored, so earlier picks remain.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            val selectedList = data!!.getParcelableArrayListExtra<Requester>("SELECTED_EMPLOYEES_LIST")!!
            if (selectingTarget) {
                // Only the first returned employee becomes the target, and an empty list would
                // throw IndexOutOfBoundsException here.
                val target = selectedList[0]
                targetEmployeeId = target.id
                textTargetEmployeeName.text = target.fullName
                ImageLoader.load(context, imgTargetEmployee, target.imageUrl)
                selectTarget.setEmployees(selectedList)
            } else {
                // Replaces the previous responders rather than merging with them.
                requesterIds = ArrayList(selectedList.map { it.id })
                selectReply.setEmployees(selectedList)
            }
            updateSaveButton()
        }
    }

    companion object {
        /**
         * The argument key must match the one loadTemplateArgument reads.
         */
        fun newInstance(template: PerformanceReview): CreatePollFragment {
            return CreatePollFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("arg_create_poll_selected_template", template)
                }
            }
        }
    }
}
