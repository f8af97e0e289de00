/*
 * Adds Parcelable support to the competency progress value, writing its id, value, level, goals
 * and competency in that order and rebuilding an instance from the same sequence.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class FeedbackRequestDetailParcel extends CompetencyProgressImpl {

    FeedbackRequestDetailParcel(int id, String value, CompetencyLevel level, List<ScoreItem> goals, Competency competency) {
        super(id, value, level, goals, competency);
    }

    public static final Parcelable.Creator<FeedbackRequestDetailParcel> CREATOR = new Parcelable.Creator<FeedbackRequestDetailParcel>() {
        @Override
        public FeedbackRequestDetailParcel createFromParcel(Parcel in) {
            // Reads must follow writeToParcel's order; every nested read uses CompetencyProgress's
            // class loader, and goals come back through readArrayList as an untyped list.
            return new FeedbackRequestDetailParcel(
                    in.readInt(), in.readString(), in.readParcelable(CompetencyProgress.class.getClassLoader()),
                    in.readArrayList(CompetencyProgress.class.getClassLoader()), in.readParcelable(CompetencyProgress.class.getClassLoader()));
        }

        @Override
        public FeedbackRequestDetailParcel[] newArray(int size) {
            return new FeedbackRequestDetailParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id());
        parcel.writeString(value());
        parcel.writeParcelable(level(), i);
        // writeList writes each goal according to its own runtime type, so each element must be a
        // type Parcel can write, such as a Parcelable.
        parcel.writeList(goals());
        parcel.writeParcelable(competency(),i);
    }
}
