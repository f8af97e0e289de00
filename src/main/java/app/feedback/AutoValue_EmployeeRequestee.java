/*
 * Passes a requestee's full name and image URL through an Android Parcel, while
 * EmployeeRequesteeBase holds the values.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel form of a requestee's name and image; the image URL may be null.
 */
final class AutoValue_EmployeeRequestee extends EmployeeRequesteeBase {

    AutoValue_EmployeeRequestee(String fullName, String imageUrl) {
        super(fullName, imageUrl);
    }

    public static final Parcelable.Creator<AutoValue_EmployeeRequestee> CREATOR =
            new Parcelable.Creator<AutoValue_EmployeeRequestee>() {
                @Override
                public AutoValue_EmployeeRequestee createFromParcel(Parcel in) {
                    // The first string read is the full name and the second the image URL,
                    // mirroring writeToParcel; readString returns null where null was written.
                    return new AutoValue_EmployeeRequestee(in.readString(), in.readString());
                }

                @Override
                public AutoValue_EmployeeRequestee[] newArray(int size) {
                    return new AutoValue_EmployeeRequestee[size];
                }
            };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getFullName());
        dest.writeString(getImageUrl());
    }
}
