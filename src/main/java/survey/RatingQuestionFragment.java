/*
 * Fragment for a survey whose first question is a rating. onCreate takes the survey from the
 * arguments, and initViews shows the dialog and adjusts the rating bar. On each rating change, the
 * answer is stored on the first question and the survey is passed to updateSurvey.
 */
package survey;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import surveybase.BaseSurveyFragment;

import java.io.Serializable;

/**
 * Shows the single rating question of a survey.
 */
public class RatingQuestionFragment extends BaseSurveyFragment {

    public static RatingQuestionFragment newInstance(Survey survey) {
        Bundle args = new Bundle();
        args.putSerializable("survey", survey);
        // Assumes the survey has at least one question; get(0) throws on an empty list.
        args.putSerializable("question", (Serializable) survey.getQuestions().get(0));
        RatingQuestionFragment fragment = new RatingQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onRatingChanged(com.instabug.survey.ui.custom.RatingView ratingView, float rating, boolean fromUser) {
        if (ratingBar == null || survey == null || survey.getQuestions() == null || survey.getQuestions().size() == 0)
            return;

        ratingBar.setRating(rating, false);
        // The rating is truncated to an int before being stored as text, so 3.5 becomes "3".
        survey.getQuestions().get(0).setAnswer(String.valueOf((int) rating));
        updateSurvey(survey, false);
    }

    @Override
    protected void initViews(final View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        // The cast below needs the host activity to be a SurveyActivity.
        if (getActivity() == null) return;
        ((SurveyActivity) getActivity()).setBackgroundDimmed(true);

        if (container != null && dialogContainer != null) {
            dialogContainer.setVisibility(View.VISIBLE);
            if (OrientationUtils.isInLandscape(getActivity()) && ratingBar != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ratingBar.getLayoutParams();
                // Only the landscape case changes margins, and it assumes the rating bar's parent
                // is a RelativeLayout.
                layoutParams.setMargins(0, 8, 0, 8);

                ratingBar.setLayoutParams(layoutParams);
                ratingBar.requestLayout();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }
}
