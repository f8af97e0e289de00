/*
 * Carries the organization feedback settings across a Parcel as seven ints. The parcel holds
 * positions, not names, so writeToParcel and createFromParcel must keep the same field order.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel form of the seven organization feedback flags, each written as 1 or 0 in constructor
 * order.
 */
final class FeedbackSettingsImpl extends FeedbackSettingsBase {

    /**
     * Parameter order is the order of the parcel slots. Adding a flag means adding it at the same
     * position in the constructor, writeToParcel and createFromParcel.
     */
    FeedbackSettingsImpl(boolean noteRequiredForPassFeedback, boolean noteRequiredForLikeFeedback, boolean noteRequiredForPassWithoutRequest, boolean noteRequiredForLikeWithoutRequest, boolean fbWithoutRequest, boolean fbWithoutRequestToDirector, boolean hideCompetencyDetail) {
        super(noteRequiredForPassFeedback, noteRequiredForLikeFeedback, noteRequiredForPassWithoutRequest, noteRequiredForLikeWithoutRequest, fbWithoutRequest, fbWithoutRequestToDirector, hideCompetencyDetail);
    }

    public static final Parcelable.Creator<FeedbackSettingsImpl> CREATOR = new Parcelable.Creator<FeedbackSettingsImpl>() {
        @Override
        public FeedbackSettingsImpl createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the seven reads fill the parameters in
            // order. Any value other than 1 reads as false, so a stray 2 yields false.
            return new FeedbackSettingsImpl(
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readInt() == 1);
        }

        @Override
        public FeedbackSettingsImpl[] newArray(int size) {
            return new FeedbackSettingsImpl[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true becomes 1 and false becomes 0. For example, pass note required and like note not
        // required give 1, then 0, in the first two slots.
        dest.writeInt(isNoteRequiredForPassFeedback() ? 1 : 0);
        dest.writeInt(isNoteRequiredForLikeFeedback() ? 1 : 0);
        dest.writeInt(isNoteRequiredForPassWithoutRequest() ? 1 : 0);
        dest.writeInt(isNoteRequiredForLikeWithoutRequest() ? 1 : 0);
        dest.writeInt(isFbWithoutRequest() ? 1 : 0);
        dest.writeInt(isFbWithoutRequestToDirector() ? 1 : 0);
        dest.writeInt(isHideCompetencyDetail() ? 1 : 0);
    }
}
