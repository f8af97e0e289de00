package listeners;

/**
 * Receives the index, 0 to 4, of the button picked in a five-button answer row.
 */
public interface FiveButtonListener {
    /**
     * index 0 is the first button and 4 the last.
     */
    void onAnswerSelected(int index);
}
