package feedback;

import java.util.List;

import app.feedback.FeedbackSummary;

/**
 * The view of givefeedback.GiveFeedbackCompetencyPresenter: the competency cards of the request.
 */
public interface MessageView {

    /**
     * Receives only cards not yet completed; the list may be empty.
     */
    void showCards(List<FeedbackSummary> cards);

    void showMessage(String message);
}
