/*
 * Makes a poll response Parcelable by writing its answers list with Parcel.writeList and
 * rebuilding it in CREATOR with readArrayList.
 */
package app.staff.requests;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * {@link android.os.Parcelable} implementation of the {@link RespondPollRequest}.
 */
final class RespondPollRequestParcel extends RespondPollRequestBase {
    RespondPollRequestParcel(final List<Answer> answer) {
        super(answer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeList(answers());
    }

    public static final Parcelable.Creator<RespondPollRequestParcel> CREATOR = new Parcelable.Creator<RespondPollRequestParcel>() {
        @Override
        public RespondPollRequestParcel createFromParcel(final Parcel in) {
            // Reads the list back using the class loader of RespondPollRequest, which Parcel uses
            // to load the classes of the list elements that writeToParcel wrote.
            return new RespondPollRequestParcel(in.readArrayList(RespondPollRequest.class.getClassLoader()));
        }

        @Override
        public RespondPollRequestParcel[] newArray(final int size) {
            // Returns an array of nulls of the given size.
            return new RespondPollRequestParcel[size];
        }
    };
}
