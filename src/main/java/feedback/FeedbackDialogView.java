package feedback;

/**
 * Opens the comment dialog for the card on top of the stack.
 */
public interface FeedbackDialogView {

    /**
     * Takes no card; the implementation picks the top card itself.
     */
    void showCommentDialog();
}
