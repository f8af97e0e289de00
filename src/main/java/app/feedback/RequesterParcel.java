/*
 * Wraps a Requester so it can be written to and read from an Android Parcel as a single nested
 * Parcelable.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class RequesterParcel extends SummaryValue {

    RequesterParcel(Requester requester) {
        super(requester);
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getRequester(), flags);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequesterParcel> CREATOR = new Parcelable.Creator<RequesterParcel>() {
        @Override public RequesterParcel createFromParcel(Parcel source) {
            // Reads the nested value with the class loader of EmployeeDetail and casts it to
            // Requester, so the parcel must hold exactly the one Parcelable that writeToParcel
            // wrote.
            return new RequesterParcel((Requester) source.readParcelable(EmployeeDetail.class.getClassLoader()));
        }

        @Override public RequesterParcel[] newArray(int size) {
            return new RequesterParcel[size];
        }
    };
}
