/*
 * Mutable Parcelable holder for a competency summary, an image URL and an integer type, whose
 * public fields are mapped to JSON keys by Gson annotations. writeToParcel and the Parcel
 * constructor move the fields in the same order: summary, imageUrl, type.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MediaItem implements Parcelable {
    // Properties
    @SerializedName("summary")
    public CompetencyItem summary;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("type")
    public int type;

    // Parcelable
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        public MediaItem createFromParcel(Parcel parcel) {
            return new MediaItem(parcel);
        }

        public MediaItem[] newArray(int i) {
            return new MediaItem[i];
        }
    };

    /**
     * No-argument constructor that lets Gson and callers create an empty item and then fill in the
     * public fields.
     */
    public MediaItem() {}
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(summary, i);
        parcel.writeString(imageUrl);
        parcel.writeInt(type);
    }
    
    protected MediaItem(Parcel parcel) {
        // The nested summary is loaded with CompetencyItem's class loader; a null written by
        // writeParcelable comes back as null.
        summary = parcel.readParcelable(CompetencyItem.class.getClassLoader());
        imageUrl = parcel.readString();
        type = parcel.readInt();
    }
    
}
