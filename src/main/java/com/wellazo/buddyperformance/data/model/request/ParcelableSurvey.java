/*
 * Makes Survey parcelable. writeToParcel stores the id, the four strings and the template flag in
 * a fixed order, and CREATOR reads them back in that same order to rebuild the value.
 */
package com.wellazo.buddyperformance.data.model.request;

import android.os.Parcel;

final class ParcelableSurvey extends GsonSurveyBase {

    ParcelableSurvey(int id, String title, String startDate, String endDate, String imagePath, Boolean isTemplate) {
        super(id, title, startDate, endDate, imagePath, isTemplate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id());
        parcel.writeString(title());
        parcel.writeString(startDate());
        parcel.writeString(endDate());
        parcel.writeString(imagePath());
        // The flag travels as int 1 or 0, and only 1 is read back as true.
        parcel.writeInt(isTemplate() ? 1 : 0);
    }

    public static final Creator<ParcelableSurvey> CREATOR = new Creator<ParcelableSurvey>() {
        @Override
        public ParcelableSurvey createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads follow the write order
            // exactly.
            return new ParcelableSurvey(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 1);
        }

        @Override
        public ParcelableSurvey[] newArray(int size) {
            return new ParcelableSurvey[size];
        }
    };
}
