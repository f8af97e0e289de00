/*
 * Holds a badge's media description and its progress, filled by Gson from the badge_info and
 * progress keys, and passed between Android components as a Parcelable that writes and reads the
 * two nested parcelables in a fixed order.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BadgeProgress implements Parcelable {

    @SerializedName("badge_info")
    public MediaItem badgeInfo;
    @SerializedName("progress")
    public Progress progress;

    public BadgeProgress() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.badgeInfo, flags);
        dest.writeParcelable(this.progress, flags);
    }

    /**
     * Must read in the same order writeToParcel writes, badgeInfo first and then progress; each
     * class's own loader lets the framework find the concrete Parcelable type.
     */
    protected BadgeProgress(Parcel in) {
        this.badgeInfo = in.readParcelable(MediaItem.class.getClassLoader());
        this.progress = in.readParcelable(Progress.class.getClassLoader());
    }

    public static final Parcelable.Creator<BadgeProgress> CREATOR = new Parcelable.Creator<BadgeProgress>() {
        @Override
        public BadgeProgress createFromParcel(Parcel source) {
            return new BadgeProgress(source);
        }

        @Override
        public BadgeProgress[] newArray(int size) {
            return new BadgeProgress[size];
        }
    };
}
