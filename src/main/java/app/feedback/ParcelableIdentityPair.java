/*
 * Parcelable pair of an int and a PushNotification, passed to IdentityPair's constructor. The int
 * from getBadge is written before the parcelable from getAlert. createFromParcel reads an int and
 * then a parcelable, casting it to PushNotification, so the two orders must stay in step.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableIdentityPair extends IdentityPair {
  public static final Parcelable.Creator<ParcelableIdentityPair> CREATOR =
      new Parcelable.Creator<ParcelableIdentityPair>() {
        @Override
        public ParcelableIdentityPair createFromParcel(final Parcel in) {
          return new ParcelableIdentityPair(
              in.readInt(), (PushNotification) in.readParcelable(AlertSummary.class.getClassLoader()));
        }

        @Override
        public ParcelableIdentityPair[] newArray(final int size) {
          return new ParcelableIdentityPair[size];
        }
      };

  ParcelableIdentityPair(final int id, final PushNotification pushNotification) {
    super(id, pushNotification);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeInt(getBadge());
    dest.writeParcelable(getAlert(), flags);
  }
}
