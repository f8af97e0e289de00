package polldetail;

import app.feedback.Poll;

/**
 * A screen that shows one poll with its questions, as PollDetailPresenter loads it.
 */
public interface PollDetailView {
    /**
     * Receives the whole poll, questions included, in one call.
     */
    void showPollDetails(Poll poll);

    void showError(String message);
}
