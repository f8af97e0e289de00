package questionanswers;

import java.util.List;

/**
 * The answers a question offers, shown as the child row of its group.
 */
public class AnswerOptions {

    /**
     * The poll type of the question these options belong to, as in QuestionGroup.
     */
    private final int pollType;
    private final List<String> options;

    public AnswerOptions(int pollType, List<String> options) {
        this.pollType = pollType;
        // The list is kept as given, not copied.
        this.options = options;
    }

    public int getPollType() {
        return pollType;
    }

    public List<String> getOptions() {
        return options;
    }
}
