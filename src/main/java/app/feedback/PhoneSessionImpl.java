/*
 * Moves the phone verification state through Android parcels. writeToParcel writes the expiry
 * date, the phone number and the remaining seconds, and CREATOR reads them back in that same order
 * into a new instance. A parcel holds no field names, so both sides must keep one order.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel form of the phone verification state, in constructor order: expiry date, phone number,
 * remaining seconds.
 */
final class PhoneSessionImpl extends PhoneSessionBase {

  PhoneSessionImpl(String expireDate, String phoneNumber, int remainingSeconds) {
    super(expireDate, phoneNumber, remainingSeconds);
  }

  public static final Parcelable.Creator<PhoneSessionImpl> CREATOR =
      new Parcelable.Creator<PhoneSessionImpl>() {
        @Override
        public PhoneSessionImpl createFromParcel(Parcel in) {
          // Java evaluates arguments left to right, so the first readString fills expireDate and
          // the second fills phoneNumber.
          return new PhoneSessionImpl(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public PhoneSessionImpl[] newArray(int size) {
          return new PhoneSessionImpl[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getExpireDate());
    dest.writeString(getPhoneNumber());
    dest.writeInt(getRemainingSeconds());
  }
}
