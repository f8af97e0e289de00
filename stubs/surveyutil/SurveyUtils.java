// Stand-in for the Instabug SDK's survey utilities (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the call in
// app/survey/SurveyQuestionFragment.
package surveyutil;

public final class SurveyUtils {
    private static volatile boolean resetAnswers;

    private SurveyUtils() {
    }

    /** Set by the host when a submitted survey is to be shown again empty instead of sent. */
    public static void setResetAnswers(boolean reset) {
        resetAnswers = reset;
    }

    public static boolean shouldResetAnswer() {
        return resetAnswers;
    }
}
