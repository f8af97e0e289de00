/*
 * Parcelable pair of two strings passed to AccountImpl's constructor. writeToParcel writes
 * username() and then email(), and createFromParcel reads two strings back in that order, passing
 * the first as key and the second as value.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableStringPair extends AccountImpl {
  public static final Parcelable.Creator<ParcelableStringPair> CREATOR =
      new Parcelable.Creator<ParcelableStringPair>() {
        @Override
        public ParcelableStringPair createFromParcel(final Parcel in) {
          return new ParcelableStringPair(in.readString(), in.readString());
        }

        @Override
        public ParcelableStringPair[] newArray(final int size) {
          return new ParcelableStringPair[size];
        }
      };

  ParcelableStringPair(final String key, final String value) {
    super(key, value);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeString(username());
    dest.writeString(email());
  }
}
