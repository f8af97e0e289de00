/*
 * Callback for a tap on one notification, handed its Message.
 */
package xe;

import app.feedback.Message;

public interface NotificationClickListener {
    void onNotificationClick(Message message);
}
