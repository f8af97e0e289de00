package presenter;

import java.util.List;

import app.feedback.InboxItem;

public interface HomeView {
    /**
     * One page of the feed box, with the number of pages known so far and the number of items in
     * them.
     */
    void onPageLoaded(List<InboxItem> items, int numberOfPages, int totalNumberOfItems);

    /**
     * Gets the message of the failed load or the server's error.
     */
    void onError(String error);
}
