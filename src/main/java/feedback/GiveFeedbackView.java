package feedback;

import app.feedback.FeedbackRequestResponse;

/**
 * The view of {@link FeedbackPresenter}: the request being answered.
 */
public interface GiveFeedbackView {

    /**
     * Receives the request's subject, requester and date.
     */
    void showSummary(FeedbackRequestResponse summary);

    void showErrorMessage(String message);
}
