package poll;

import java.util.List;

import app.feedback.PerformanceReview;

/**
 * What PollPresenter hands back to the screen that pages through templates or polls.
 */
public interface PollViewActions {
    /**
     * One page, in the server's order; a page shorter than asked for is the last one.
     */
    void showPolls(List<PerformanceReview> polls);

    /**
     * Shown instead of a page; the message comes from the failed request.
     */
    void showPollError(String message);
}
