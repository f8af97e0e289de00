/*
 * Describes one progress step with a description, image URL and index, filled by Gson from the
 * matching keys and passed between Android components as a Parcelable.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Progress implements Parcelable{

    @SerializedName("description")
    public String description;
    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("index")
    public int index;

    public Progress() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.index);
    }

    /**
     * Reads description, imageUrl, then index, the order writeToParcel writes; reordering one side
     * alone would feed each field the wrong value.
     */
    protected Progress(Parcel in) {
        this.description = in.readString();
        this.imageUrl = in.readString();
        this.index = in.readInt();
    }

    public static final Parcelable.Creator<Progress> CREATOR = new Parcelable.Creator<Progress>() {
        @Override
        public Progress createFromParcel(Parcel source) {
            return new Progress(source);
        }

        @Override
        public Progress[] newArray(int size) {
            return new Progress[size];
        }
    };
}
