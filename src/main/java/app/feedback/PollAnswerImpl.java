/*
 * Moves an id and value pair through Android parcels. writeToParcel writes the int id and then the
 * string value, and CREATOR reads them back in that order, so reordering either side alone would
 * mismatch the fields.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel form of an id and value pair.
 */
final class PollAnswerImpl extends PollAnswerBase {

  PollAnswerImpl(int id, String value) {
    super(id, value);
  }

  public static final Parcelable.Creator<PollAnswerImpl> CREATOR =
      new Parcelable.Creator<PollAnswerImpl>() {
        @Override
        public PollAnswerImpl createFromParcel(Parcel in) {
          return new PollAnswerImpl(in.readInt(), in.readString());
        }

        @Override
        public PollAnswerImpl[] newArray(int size) {
          return new PollAnswerImpl[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getId());
    dest.writeString(getValue());
  }
}
