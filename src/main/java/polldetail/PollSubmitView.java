package polldetail;

/**
 * A screen that sends a poll's answers through PollDetailInteractor.
 */
public interface PollSubmitView {
    /**
     * Shown while the answers are being sent, before any of the outcomes below.
     */
    void showLoading();

    void onSubmitSuccess();

    /**
     * The answers were not sent because the server could not be reached.
     */
    void showMessage(String message);

    /**
     * The server refused the answers, with its reason.
     */
    void showError(String message);
}
