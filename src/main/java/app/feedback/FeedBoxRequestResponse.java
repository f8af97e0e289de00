/*
 * Parcelable subclass of AutoValue_FeedBoxRequestResponse that writes seven values in a fixed
 * order and reads them back in that order through CREATOR. Both strings go through writeString
 * directly, with no null flag, and the two nested objects go through writeParcelable with the
 * caller's flags.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedBoxRequestResponse extends AutoValue_FeedBoxRequestResponse {
    // Parcelable
    public static final Parcelable.Creator<FeedBoxRequestResponse> CREATOR = new Parcelable.Creator<FeedBoxRequestResponse>() {

        @Override
        public FeedBoxRequestResponse createFromParcel(Parcel source) {
            // The reads rely on left-to-right argument evaluation to match writeToParcel: id,
            // subject string, requester, requestee, create date, delayed flag, inbox item type.
            return new FeedBoxRequestResponse(
                    source.readInt(),
                    source.readString(),
                    source.readParcelable(InboxItem.class.getClassLoader()),
                    source.readParcelable(InboxItem.class.getClassLoader()),
                    source.readString(),
                    source.readInt() == 1,
                    source.readInt());

        }

        @Override
        public FeedBoxRequestResponse[] newArray(int size) {
            return new FeedBoxRequestResponse[size];
        }
    };

    FeedBoxRequestResponse(
    int id,
    String comment,
    Requester requester,
    PersonSummary requestee,
    String createDate,
    boolean isResponseDelayed,
    int inboxItemType)

    {
        super(id,comment,requester,requestee,createDate,isResponseDelayed,inboxItemType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(getId());
        parcel.writeString(getSubject());
        parcel.writeParcelable(getRequester(), flags);
        parcel.writeParcelable(getRequestee(), flags);
        parcel.writeString(getCreateDate());
        // Stored as 1 or 0; the reader turns only 1 back into true.
        parcel.writeInt(isResponseDelayed() ? 1 : 0);
        parcel.writeInt(getInboxItemType());

    }
}
