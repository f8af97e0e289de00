/*
 * Parcelable form of a push notification built from an alert summary and an identified-type
 * payload, both passed to PushNotificationValue2.
 */
package app.feedback;

import android.os.Parcel;

final class NotificationItem extends PushNotificationValue2 {

    NotificationItem(AlertSummary alertSummary, IdentifiedType data) {
        super(alertSummary, data);
    }

    public static final Creator<NotificationItem> CREATOR = new Creator<NotificationItem>() {
        @Override
        public NotificationItem createFromParcel(Parcel in) {
            // Reads the two parcelables in the order writeToParcel writes them, aps first and then
            // the notification, using PushNotification2's class loader to resolve their classes.
            return new NotificationItem(
                    in.readParcelable(PushNotification2.class.getClassLoader()),
                    in.readParcelable(PushNotification2.class.getClassLoader())
            );
        }

        @Override
        public NotificationItem[] newArray(int size) {
            return new NotificationItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getAps(), flags);
        dest.writeParcelable(getNotification(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
