// Stand-in for the Instabug SDK's multiple-choice question screen (the SDK is not used: the files
// that carry its parts call internals of one build that no published artifact matches);
// survey/ui/TouchableSurveyFragment and SurveyActivity refer to it.
package choice;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;

import survey.ui.TouchableSurveyFragment;

/**
 * The partial screen of a survey that starts with a multiple-choice question: its first question
 * at the bottom of the app, which a tap opens (on a dismissible survey a swipe up opens it too,
 * and a swipe down closes it).
 */
public class ChoiceQuestionFragment extends TouchableSurveyFragment {

    @Override
    public String getScreenName() {
        return "ChoiceQuestionFragment";
    }

    @Override
    protected int getLayout() {
        return R.layout.ibg_survey_partial_sdk;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        if (questionText != null && survey != null && !survey.getQuestions().isEmpty()) {
            questionText.setText(survey.getQuestions().get(0).getTitle());
        }
    }
}
