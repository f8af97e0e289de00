package xe;

import java.util.List;

import app.feedback.Message;

import te.ErrorListener;

/**
 * Errors reach the screen through the inherited showErrorMessage.
 */
public interface NotificationListView extends ErrorListener {
    /**
     * One page of notifications, newest first, with the number of the last page and the count of
     * all notifications.
     */
    void onDataLoaded(List<Message> notifications, int lastPage, int totalCount);
}
