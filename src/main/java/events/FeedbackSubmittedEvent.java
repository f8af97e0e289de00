package events;

/**
 * Posted on the bus when feedback has been given or a new feedback request arrived, so the feed
 * box is loaded again.
 */
public class FeedbackSubmittedEvent {
}
