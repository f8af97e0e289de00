/*
 * Parcelable subclass of AutoValue_Link carrying a url and an optional title. The url is always
 * written as a string; the title is preceded by a flag, 1 for null and 0 when the string follows.
 * CREATOR reads them back in that same order.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

final class Link extends AutoValue_Link {
    // Parcelable
    public static final Parcelable.Creator<Link> CREATOR = new Parcelable.Creator<Link>() {

        @Override
        public Link createFromParcel(Parcel source) {
            return new Link(
                    source.readString(),
                    source.readInt() == 0 ? source.readString() : null
                    );

        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };

    Link(String url, String title) {
        super(url, title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getUrl());
        final int isTitleNull = getTitle() == null ? 1 : 0;
        parcel.writeInt(isTitleNull);
        if (isTitleNull == 0) {
            parcel.writeString(getTitle());
        }
    }
}
