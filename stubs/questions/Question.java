// Stand-in for the Instabug SDK's survey question model (the SDK is not used: the files that carry
// its parts call internals of one build that no published artifact matches), written from the calls
// in survey/ and app/survey/ (which knew it also as surveymodel.SurveyQuestion).
package questions;

import java.io.Serializable;

/**
 * One question of a survey and the answer given to it (null until answered).
 */
public class Question implements Serializable {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_MCQ = 1;
    public static final int TYPE_STAR_RATING = 2;
    public static final int TYPE_NPS = 3;

    private final int type;
    private final String title;
    private String answer;

    public Question(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /** Star and NPS questions are answered with a number. */
    public boolean isRating() {
        return type == TYPE_STAR_RATING || type == TYPE_NPS;
    }
}
