/*
 * Parcelable string with a boolean flag. writeToParcel writes the string and then the flag as an
 * int (1 for true, 0 for false), and the creator reads them back in that order, so only 1 becomes
 * true.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableFlaggedString extends FlaggedString {
  public static final Parcelable.Creator<ParcelableFlaggedString> CREATOR =
      new Parcelable.Creator<ParcelableFlaggedString>() {
        @Override
        public ParcelableFlaggedString createFromParcel(final Parcel in) {
          return new ParcelableFlaggedString(in.readString(), in.readInt() == 1);
        }

        @Override
        public ParcelableFlaggedString[] newArray(final int size) {
          return new ParcelableFlaggedString[size];
        }
      };

  ParcelableFlaggedString(final String value, final boolean isFlagged) {
    super(value, isFlagged);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(getValue());
    dest.writeInt(isFlagged() ? 1 : 0);
  }
}
