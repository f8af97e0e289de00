// Stand-in for the Instabug SDK's survey host contract (the SDK is not used: the files that carry
// its parts call internals of one build that no published artifact matches), written from the calls
// in survey/ui/BaseSurveyFragment and app/survey/SurveyQuestionFragment (which knew it also as
// surveyhost.SurveyHost).
package host;

import com.instabug.survey.models.Survey;

/**
 * The activity a survey shows in; it hears how the survey ends.
 */
public interface SurveyHost {
    void onSurveySubmitted(Survey survey);

    /** The answers were cleared; the survey starts over. */
    void onSurveyReset(Survey survey);

    void exitSurvey(Survey survey);

    void exitNpsSurvey(Survey survey);
}
