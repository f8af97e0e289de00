package competency;

/**
 * The view of {@link EmployeeSubmitter}, told how a pass ended.
 */
public interface EmployeeSubmitView {

    /**
     * Called once the pass went through without error.
     */
    void showSuccessMessage();

    void showErrorMessage(String message);
}
