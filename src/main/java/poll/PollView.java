package poll;

import app.feedback.PerformanceReview;

/**
 * What a tap on a poll row asks of the screen that lists it: a template opens the form for a new
 * poll, one of the user's own polls opens for changes.
 */
public interface PollView {
    /**
     * poll is the tapped row's item, either a template or one of the user's own polls.
     */
    void openCreatePoll(PerformanceReview poll);
}
