package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel form of a type and id pair; both strings may be null.
 */
final class AutoValue_IdentifiedType extends TypedReference {

  AutoValue_IdentifiedType(String type, String id) {
    super(type, id);
  }

  public static final Parcelable.Creator<AutoValue_IdentifiedType> CREATOR =
      new Parcelable.Creator<AutoValue_IdentifiedType>() {
        @Override
        public AutoValue_IdentifiedType createFromParcel(Parcel in) {
          // The type is read before the id, matching the write order.
          return new AutoValue_IdentifiedType(in.readString(), in.readString());
        }

        @Override
        public AutoValue_IdentifiedType[] newArray(int size) {
          return new AutoValue_IdentifiedType[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Type before id; changing this order would swap the two fields when read back.
    dest.writeString(getType());
    dest.writeString(getId());
  }
}
