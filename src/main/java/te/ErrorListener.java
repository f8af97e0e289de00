package te;

/**
 * A screen that shows the messages its presenters report.
 */
public interface ErrorListener {
    /**
     * Presenters pass the server's result message here.
     */
    void showErrorMessage(String message);

    void showInfoMessage(String message);

    void showWarningMessage(String message);
}
