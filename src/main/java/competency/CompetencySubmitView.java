package competency;

/**
 * The view of {@link CompetencySubmitter}, told how a like ended.
 */
public interface CompetencySubmitView {

    void showSuccessToast();

    /**
     * Receives the server's message, or the exception's when no response came.
     */
    void showErrorToast(String message);
}
