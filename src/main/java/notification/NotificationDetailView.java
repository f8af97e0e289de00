/*
 * The callbacks of NotificationDetailPresenter: the loaded request detail, or the message of a
 * failed load.
 */
package notification;

import app.feedback.FeedbackRequestDetail;

public interface NotificationDetailView {
    void showNotificationDetail(FeedbackRequestDetail feedbackRequestDetail);

    void showError(String message);
}
