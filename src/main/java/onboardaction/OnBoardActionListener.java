package onboardaction;

/**
 * Receives the text of an on-board input when the user submits it.
 */
public interface OnBoardActionListener {
    /**
     * Called once for each submission, with the input's text at that moment.
     */
    void onInputSubmitted(String text);
}
