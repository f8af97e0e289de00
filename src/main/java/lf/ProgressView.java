package lf;

/**
 * The view of {@link ResultPresenter}: the screen that sends a feedback request and shows how the
 * sending ended.
 */
public interface ProgressView {

    /**
     * The request was sent; the screen ends its progress state with the success state.
     */
    void hideProgress();

    /**
     * The sending failed; the message is the failed request's result message.
     */
    void showRootError(String message);
}
