// Stand-in for the Instabug SDK's survey activity (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), with the members that
// survey/ and app/survey/ call.
package com.instabug.survey.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

import choice.ChoiceQuestionFragment;
import host.SurveyHost;
import host.ViewType;
import nps.NpsFragment;
import questions.Question;
import rating.RatingPromptFragment;
import stars.StarRatingQuestionFragment;
import survey.ui.QuestionFragment;
import text.TextQuestionFragment;

/**
 * Shows one survey (the "survey" extra) over the app, starting with the partial screen that fits
 * it. A submitted survey comes back as RESULT_OK with its answers in the "survey" extra; a closed
 * one as RESULT_CANCELED.
 */
public class SurveyActivity extends AppCompatActivity implements SurveyHost {
    public static final String KEY_SURVEY = "survey";

    private Survey survey;
    private ViewType viewType = ViewType.PARTIAL;
    private ViewGroup root;
    private ViewGroup container;

    public static Intent newIntent(Context context, Survey survey) {
        return new Intent(context, SurveyActivity.class).putExtra(KEY_SURVEY, survey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ibg_survey_activity_sdk);
        root = findViewById(R.id.ibg_survey_root);
        container = findViewById(R.id.instabug_fragment_container);
        survey = (Survey) getIntent().getSerializableExtra(KEY_SURVEY);
        if (survey == null) {
            finish();
        } else if (savedInstanceState == null) {
            showFirstScreen();
        }
    }

    private void showFirstScreen() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.instabug_fragment_container, firstScreen())
                .commit();
    }

    private Fragment firstScreen() {
        if (survey.isNPSSurvey()) return new NpsFragment();
        if (survey.isStoreRatingSurvey()) return new RatingPromptFragment();
        switch (survey.getQuestions().isEmpty() ? -1 : survey.getQuestions().get(0).getType()) {
            case Question.TYPE_TEXT:
                return new TextQuestionFragment();
            case Question.TYPE_MCQ:
                return new ChoiceQuestionFragment();
            case Question.TYPE_STAR_RATING:
                return new StarRatingQuestionFragment();
            default:
                return QuestionFragment.newInstance(survey, false);
        }
    }

    /** Sets how much of the screen the survey takes. */
    public void showViewType(ViewType type, boolean animate) {
        viewType = type;
        if (animate) TransitionManager.beginDelayedTransition(root);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        if (type == ViewType.SECONDARY) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (type == ViewType.PRIMARY) {
            params.height = getResources().getDisplayMetrics().heightPixels * 2 / 3;
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        container.setLayoutParams(params);
    }

    /** Dims the app behind the survey, or not. */
    public void setBackgroundDimmed(boolean dim) {
        root.setBackgroundColor(dim ? 0x99000000 : Color.TRANSPARENT);
    }

    /** Ends the survey with the answers it has. */
    public void submitSurvey(Survey survey) {
        onSurveySubmitted(survey);
    }

    /** Closes the survey without its answers. */
    public void dismissSurvey(Survey survey) {
        exitSurvey(survey);
    }

    public ViewType getViewType() {
        return viewType;
    }

    public Survey getSurvey() {
        return survey;
    }

    @Override
    public void onSurveySubmitted(Survey survey) {
        if (isFinishing()) return;
        setResult(RESULT_OK, new Intent().putExtra(KEY_SURVEY, survey));
        finish();
    }

    @Override
    public void onSurveyReset(Survey survey) {
        this.survey = survey;
        showViewType(ViewType.PARTIAL, false);
        showFirstScreen();
    }

    @Override
    public void exitSurvey(Survey survey) {
        if (isFinishing()) return;
        setResult(RESULT_CANCELED);
        finish();
    }

    /** An NPS survey closed after its score was given still sends the score. */
    @Override
    public void exitNpsSurvey(Survey survey) {
        for (Question question : survey.getQuestions()) {
            if (question.getAnswer() != null) {
                onSurveySubmitted(survey);
                return;
            }
        }
        exitSurvey(survey);
    }
}
