/*
 * Adds Parcelable support to the goal summary, writing an id, two strings and an active flag and
 * rebuilding an instance from the same sequence.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableCompetencyItem extends EmployeeGoalSummaryBase {

    ParcelableCompetencyItem(int id, String expected, String actual, boolean active) {
        super(id,expected,actual,active);
    }

    public static final Parcelable.Creator<ParcelableCompetencyItem> CREATOR = new Parcelable.Creator<ParcelableCompetencyItem>() {
        @Override
        public ParcelableCompetencyItem createFromParcel(Parcel source) {
            // The first int is the id and the last int turns back into the flag, 1 giving true and
            // any other value false.
            return new ParcelableCompetencyItem(source.readInt(), source.readString(), source.readString(), source.readInt() == 1);
        }

        @Override
        public ParcelableCompetencyItem[] newArray(int size) {
            return new ParcelableCompetencyItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getId());
        parcel.writeString(getActual());
        parcel.writeString(getExpected());
        // Stored as an int, 1 for true and 0 for false.
        parcel.writeInt(isActive() ? 1 : 0);
    }
}
