package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel form of a notification message; the nullable data object travels as a nested Parcelable.
 */
final class AutoValue_Message extends Message2 {

  AutoValue_Message(int id, String text, PushNotification2 data, boolean read, String creationDateTime) {
    super(id, text, data, read, creationDateTime);
  }

  public static final Parcelable.Creator<AutoValue_Message> CREATOR =
      new Parcelable.Creator<AutoValue_Message>() {
        @Override
        public AutoValue_Message createFromParcel(Parcel in) {
          // Same order as writeToParcel: id, text, data, read flag, creation date.
          return new AutoValue_Message(
              in.readInt(),
              in.readString(),
              (PushNotification2) in.readParcelable(Message.class.getClassLoader()),
              in.readInt() == 1,
              in.readString());
        }

        @Override
        public AutoValue_Message[] newArray(int size) {
          return new AutoValue_Message[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getId());
    dest.writeString(getText());
    // A null data object is written as null and reads back as null.
    dest.writeParcelable(getData(), flags);
    // Only 1 reads back as true; the creator compares with 1.
    dest.writeInt(isRead() ? 1 : 0);
    dest.writeString(getCreationDateTime());
  }
}
