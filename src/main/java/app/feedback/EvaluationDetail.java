/*
 * Parcelable subclass of AutoValue_EmployeeSummary that flattens its six values into a Parcel and
 * rebuilds them through CREATOR. writeToParcel and createFromParcel must keep the same slot order:
 * int, string, parcelable, a null flag with an optional string, parcelable, and finally a boolean
 * stored as an int.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class EvaluationDetail extends AutoValue_EmployeeSummary {
    // Parcelable
    public static final Parcelable.Creator<EvaluationDetail> CREATOR = new Parcelable.Creator<EvaluationDetail>() {

        @Override
        public EvaluationDetail createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, which keeps these reads in the write order.
            // A flag of 0 means a string follows; any other flag gives null, and no string is read
            // for that slot.
            return new EvaluationDetail(
                    source.readInt(),
                    source.readString(),
                    source.readParcelable(Requester.class.getClassLoader()),
                    source.readInt() == 0 ? source.readString() : null,
                    source.readParcelable(Requester.class.getClassLoader()),
                    source.readInt() == 1);

        }

        @Override
        public EvaluationDetail[] newArray(int size) {
            return new EvaluationDetail[size];
        }
    };

    EvaluationDetail(
            int id,
            String title,
            Competency competency,
            String compNote,
            FeedbackSettings feedbackSettings,
            boolean active) {
        super(id,title,competency,compNote,feedbackSettings,active);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(getId());
        parcel.writeString(getFullName());
        parcel.writeParcelable(getTitle(), flags);
        // 1 marks a null value and nothing more is written for it; 0 is followed by the string
        // itself.
        final int isNoteNull = getImageUrl() == null ? 1 : 0;
        parcel.writeInt(isNoteNull);
        if (isNoteNull == 0) {
            parcel.writeString(getImageUrl());
        }
        parcel.writeParcelable(getOrganizationSetting(), flags);
        // The boolean is written as 1 for true and 0 for false; the reader treats only 1 as true.
        parcel.writeInt(isManager() ? 1 : 0);
    }
}
