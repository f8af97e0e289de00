package listeners;

import java.util.List;

import app.staff.requests.Answer;

/**
 * Receives the answers to one poll question when the user sends them.
 */
public interface AnswerSubmitListener {
    /**
     * All the answers to the question arrive together in one call.
     */
    void onAnswersSubmitted(List<Answer> answers);
}
