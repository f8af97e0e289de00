/*
 * Parcelable value carrying an id, subject, requester, creation date, delay flag and inbox item
 * type, with the values held by FeedbackRequestResponseValue.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class Record extends FeedbackRequestResponseValue {

  Record(int id, String subject, Requester requester, String createDate, boolean responseDelayed,
         int inboxItemType) {
    super(id, subject, requester, createDate, responseDelayed, inboxItemType);
  }

  public static final Parcelable.Creator<Record> CREATOR = new Parcelable.Creator<Record>() {

    @Override
    public Record createFromParcel(Parcel source) {
      // Java evaluates arguments left to right, so these reads follow the order in which
      // writeToParcel writes them; the delay flag is true only when the int is exactly 1.
      return new Record(
          source.readInt(),
          source.readString(),
          (Requester) source.readParcelable(FeedbackRequestResponse.class.getClassLoader()),
          source.readString(),
          source.readInt() == 1, source.readInt());
    }

    @Override
    public Record[] newArray(int size) {
      return new Record[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(getId());
    parcel.writeString(getSubject());
    parcel.writeParcelable(getRequester(), i);
    parcel.writeString(getCreateDate());
    parcel.writeInt(isResponseDelayed() ? 1 : 0);
    parcel.writeInt(getInboxItemType());
  }
}
