/*
 * Shows the questions of one poll in an expandable list, with each question as a group and its
 * possible answers as that group's child. The poll id arrives as an intent extra written by
 * createIntent. onCreate binds the views, shows the progress overlay, attaches itself to the
 * presenter and then requests the poll, so the adapter exists before any reply is handled. The
 * presenter answers through showPollDetails or showError, and both hide the overlay. The adapter
 * is built over questionGroups and answersByQuestion, which showPollDetails fills in place before
 * notifying it.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.questionandanswers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.RelativeLayout
import base.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import com.wellazo.buddyperformance.R
import com.wellazo.buddyperformance.view.SimpleToolbar
import views.ContentViewFinder
import app.feedback.Poll
import polldetail.PollDetailPresenter
import polldetail.PollDetailView
import questionanswers.AnswerOptions
import questionanswers.QuestionAnswersAdapter
import questionanswers.QuestionGroup
import util.Snackbars

class QuestionAndAnswersActivity : BaseActivity(), PollDetailView {

    companion object {

        private const val EXTRA_POLL_ID = "EXTRA_POLL_ID"

        /**
         * Stores the poll id under EXTRA_POLL_ID, and onCreate reads it back with a default of 0
         * when the extra is missing.
         */
        @JvmStatic
        fun createIntent(context: Context,
                         pollId: Int): Intent {
            val intent = Intent(context, QuestionAndAnswersActivity::class.java)
            intent.putExtra(EXTRA_POLL_ID, pollId)
            return intent
        }
    }

    lateinit var pollDetailPresenter: PollDetailPresenter

    @BindView(R.id.questionAndAnswersExpandableListView)
    lateinit var questionAndAnswersExpandableListView: ExpandableListView

    @BindView(R.id.toolbar)
    lateinit var toolbar: SimpleToolbar

    @BindView(R.id.layout_progress)
    lateinit var progressLayout: RelativeLayout

    private lateinit var expandableListAdapter: QuestionAnswersAdapter

    private var pollId = 0

    /**
     * Both collections are handed to the adapter by reference and filled in place, so
     * notifyDataSetChanged shows new rows without a new adapter. The map is keyed by question
     * position, and each value is a one-element list.
     */
    private val questionGroups = ArrayList<QuestionGroup>()
    private val answersByQuestion = HashMap<Int, List<AnswerOptions>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_and_answers)
        // ButterKnife fills the @BindView fields here, so none of them may be touched before this
        // call.
        unbinder = ButterKnife.bind(this)

        progressLayout.visibility = View.VISIBLE

        pollId = intent.getIntExtra(EXTRA_POLL_ID, 0)

        pollDetailPresenter.attachView(this)
        toolbar.setLeftIconOnClickListener { v -> finish() }
        // The adapter is set before the request because showPollDetails writes to
        // expandableListAdapter.
        setupAdapter()
        pollDetailPresenter.getPollDetails(pollId)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        pollDetailPresenter.destroyView()
    }

    private fun setupAdapter() {
        expandableListAdapter = QuestionAnswersAdapter(this, questionGroups, answersByQuestion)
        questionAndAnswersExpandableListView.setAdapter(expandableListAdapter)
    }

    override fun showPollDetails(pollDetailResponse: Poll) {
        progressLayout.visibility = View.GONE
        // Rows are stored at the question's position in pollQuestions.
        pollDetailResponse.pollQuestions.forEachIndexed { index, pollQuestion ->
            val pollType: Int = pollQuestion.answerType

            val answerOptions = ArrayList<String>()
            // answerType picks both the option texts and the group title. Type 1 copies each
            // answer value, and type 2 adds fixed Yes and No strings, so a type-2 question yields
            // [Yes, No]. Types 3 and 4 add one scale string and share a title. Type 5 copies the
            // answer labels. Any other type gets an empty title and no options.
            val pollTitle: String = when (pollType) {
                1 -> {
                    // When answers is null the option list stays empty, but the question is still
                    // shown.
                    pollQuestion.answers?.forEach { answerOptions.add(it.value) }

                    getString(R.string.Question_And_Answers_Multiple_Type_Title)
                }
                2 -> {
                    answerOptions.add(getString(R.string.Question_And_Answers_Yes))
                    answerOptions.add(getString(R.string.Question_And_Answers_No))

                    getString(R.string.Question_And_Answers_Yes_No_Type_Title)
                }
                3 -> {
                    answerOptions.add(getString(R.string.Question_And_Answers_Scale_One_To_Ten))

                    getString(R.string.Question_And_Answers_Scale_X_To_Y_Type_Title)
                }
                4 -> {
                    answerOptions.add(getString(R.string.Question_And_Answers_Scale_One_To_Five))

                    getString(R.string.Question_And_Answers_Scale_X_To_Y_Type_Title)
                }
                5 -> {
                    pollQuestion.answerLabels?.forEach { answerOptions.add(it.value) }

                    getString(R.string.Question_And_Answers_Scale_Free_Text_Type_Title)
                }
                else -> ""
            }

            val question = pollQuestion.question

            questionGroups.add(index, QuestionGroup(pollType, question, pollTitle))
            answersByQuestion[index] = listOf(AnswerOptions(pollType, answerOptions))
        }
        // Refreshes the list once, after all rows have been added.
        expandableListAdapter.notifyDataSetChanged()


    }

    /**
     * Shows the message in a snackbar on the activity's content view.
     */
    override fun showError(message: String) {
        progressLayout.visibility = View.GONE
        Snackbars.make(ContentViewFinder.get(this), message).show()
    }
}
