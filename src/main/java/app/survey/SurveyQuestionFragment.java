/*
 * Shows one survey question and hands the survey to the hosting activity when it is finished.
 * newInstance packs the question and a layout flag into the arguments, and the two survey methods
 * forward to SurveyActivity or SurveyHost.
 */
package app.survey;

import android.os.Bundle;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import surveybase.BaseSurveyFragment;
import host.SurveyHost;
import survey.ui.SurveyListener;
import questions.Question;
import surveyutil.SurveyUtils;

public class SurveyQuestionFragment extends BaseSurveyFragment {

    public static SurveyQuestionFragment newInstance(boolean shouldChangeContainerHeight, Question surveyQuestion, SurveyListener listener) {
        Bundle bundle = new Bundle();
        // The question is stored under "question" and the flag under
        // "should_change_container_height".
        bundle.putSerializable("question", surveyQuestion);
        bundle.putBoolean("should_change_container_height", shouldChangeContainerHeight);
        SurveyQuestionFragment surveyQuestionFragment = new SurveyQuestionFragment();
        surveyQuestionFragment.setArguments(bundle);
        // The listener is set on the object, not in the bundle, so it lives only as long as this
        // instance.
        surveyQuestionFragment.setListener(listener);
        return surveyQuestionFragment;
    }

    @Override
    public void showSurvey(Survey survey) {
        // Does nothing unless the fragment is attached to a SurveyActivity.
        if (getActivity() == null || !(getActivity() instanceof SurveyActivity)) return;

        ((SurveyActivity) getActivity()).submitSurvey(survey);
    }

    @Override
    public void submitSurvey() {
        if (this.survey == null) return;

        // On reset, the question's answer is cleared before the host is told; if the activity is
        // not a SurveyHost, nothing happens in either branch.
        if (SurveyUtils.shouldResetAnswer()) {
            if (getActivity() instanceof SurveyHost) {
                if (question != null)
                    question.setAnswer(null);

                ((SurveyHost) getActivity()).onSurveyReset(survey);
            }
        } else {
            if (getActivity() instanceof SurveyHost) {
                ((SurveyHost) getActivity()).onSurveySubmitted(survey);
            }
        }
    }
}
