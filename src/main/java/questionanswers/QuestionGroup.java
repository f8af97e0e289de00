package questionanswers;

/**
 * One question of a poll as a group of the questions-and-answers list: its text and the title of
 * its answer type.
 */
public class QuestionGroup {

    private final int pollType;
    private final String question;
    private final String typeTitle;

    /**
     * getGroupView shows the question and typeTitle; pollType is not displayed there.
     */
    public QuestionGroup(int pollType, String question, String typeTitle) {
        this.pollType = pollType;
        this.question = question;
        this.typeTitle = typeTitle;
    }

    public int getPollType() {
        return pollType;
    }

    public String getQuestion() {
        return question;
    }

    public String getTypeTitle() {
        return typeTitle;
    }
}
