// Stand-in for the Instabug SDK's single-question survey screen base (the SDK is not used: the
// files that carry its parts call internals of one build that no published artifact matches),
// written from the calls in survey/RatingQuestionFragment and app/survey/SurveyQuestionFragment;
// its views carry the ids of attrs.ViewIds (pinned in res/values/public.xml).
package surveybase;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.custom.RatingView;

import attrs.ViewIds;
import host.SurveyHost;
import questions.Question;
import survey.ui.QuestionFragment;
import survey.ui.SurveyListener;

/**
 * One question of a survey (the "question" argument, else the survey's first) with a rating bar
 * for rating questions and a submit button. A tap on the question opens the whole survey
 * ({@link #showSurvey(Survey)}); submit hands it to the host ({@link #submitSurvey()}).
 */
public abstract class BaseSurveyFragment extends InstabugBaseFragment implements RatingView.OnRatingChangeListener {

    protected Survey survey;
    protected Question question;
    protected SurveyListener listener;
    protected RelativeLayout container;
    protected View dialogContainer;
    protected TextView questionText;
    protected RatingView ratingBar;

    public void setListener(SurveyListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.ibg_survey_question_sdk;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof SurveyActivity) survey = ((SurveyActivity) getActivity()).getSurvey();
        if (getArguments() != null) question = (Question) getArguments().getSerializable("question");
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        container = (RelativeLayout) findViewById(R.id.instabug_survey_dialog_container);
        dialogContainer = findViewById(ViewIds.dialogContainerId);
        questionText = (TextView) findViewById(ViewIds.questionTextId);
        ratingBar = (RatingView) findViewById(ViewIds.ratingBarId);
        ratingBar.setOnRatingChangeListener(this);
        questionText.setOnClickListener(v -> {
            if (survey != null) showSurvey(survey);
        });
        findViewById(ViewIds.submitButtonId).setOnClickListener(v -> submitSurvey());

        Question shown = question != null ? question
                : survey != null && !survey.getQuestions().isEmpty() ? survey.getQuestions().get(0) : null;
        if (shown == null) return;
        questionText.setText(shown.getTitle());
        if (shown.isRating()) {
            dialogContainer.setVisibility(View.VISIBLE);
            if (shown.getAnswer() != null) ratingBar.setRating(Float.parseFloat(shown.getAnswer()), false);
        }
    }

    @Override
    public void onRatingChanged(RatingView ratingView, float rating, boolean fromUser) {
        if (question == null) return;
        question.setAnswer(String.valueOf((int) rating));
        updateSurvey(survey, false);
    }

    /**
     * Takes the survey with its new answers and tells the listener; submits it too if asked.
     */
    protected void updateSurvey(Survey survey, boolean submit) {
        this.survey = survey;
        if (listener != null) listener.onSurveyUpdated(survey);
        if (submit) submitSurvey();
    }

    /** Opens all of the survey's questions in place of this screen. */
    public void showSurvey(Survey survey) {
        if (getActivity() == null || getView() == null || !(getView().getParent() instanceof View)) return;
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(((View) getView().getParent()).getId(), QuestionFragment.newInstance(survey, true))
                .commit();
    }

    public void submitSurvey() {
        if (survey != null && getActivity() instanceof SurveyHost) {
            ((SurveyHost) getActivity()).onSurveySubmitted(survey);
        }
    }
}
