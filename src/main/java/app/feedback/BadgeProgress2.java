/*
 * Holds a badge item, a count, a progress object and a flag, and moves them through Android
 * parcels; the first three fields also carry Gson key names. writeToParcel and the Parcel
 * constructor must handle the same four values in the same order, or later values are read from
 * the wrong bytes.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BadgeProgress2 implements Parcelable {

  @SerializedName("badge_info")
  public MediaItem badgeInfo;
  @SerializedName("count")
  public int count;
  @SerializedName("progress")
  public Progress progress;

  public boolean flagged;
  public static final Creator<BadgeProgress2> CREATOR = new Creator<BadgeProgress2>() {
    @Override
    public BadgeProgress2 createFromParcel(Parcel source) {
      return new BadgeProgress2(source);
    }

    @Override
    public BadgeProgress2[] newArray(int size) {
      return new BadgeProgress2[size];
    }
  };


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.badgeInfo, flags);
    dest.writeInt(this.count);
    dest.writeParcelable(this.progress, flags);
    // The boolean travels as one byte, 1 or 0; on reading, any nonzero byte counts as true.
    dest.writeByte(flagged ? (byte) 1 : (byte) 0);
  }

  public BadgeProgress2() {
  }

  protected BadgeProgress2(Parcel in) {
    this.badgeInfo = (MediaItem) in.readParcelable(MediaItem.class.getClassLoader());
    this.count = in.readInt();
    this.progress = (Progress) in.readParcelable(Progress.class.getClassLoader());
    this.flagged = in.readByte() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
