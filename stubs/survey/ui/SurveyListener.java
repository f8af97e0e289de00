// Stand-in for the Instabug SDK's survey listener (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// survey/ui/BaseSurveyFragment and app/survey/SurveyQuestionFragment.
package survey.ui;

import com.instabug.survey.models.Survey;

/**
 * Hears each change of a survey's answers in a question screen.
 */
public interface SurveyListener {
    void onSurveyUpdated(Survey survey);
}
