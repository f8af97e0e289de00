package lf;

/**
 * The form that creates a poll from a template, as CreatePollPresenter reports to it.
 */
public interface CreatePollView extends LoadingStateView {
    /**
     * Starts the form's busy state for the poll request; showSuccess or showError follows it.
     */
    void showLoading();

    /**
     * The poll was created from the chosen template.
     */
    void showSuccess();

    void showError(String message);
}
