/*
 * Moves a competency level, with its id, index, min, max and behaviors, through an Android Parcel
 * and leaves all value logic to Level, whose constructor receives the five fields. writeToParcel
 * and CREATOR must keep the same field order, since a Parcel is read back by position.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcel form of a competency level; the behaviors list is written with its element types.
 */
final class AutoValue_CompetencyLevel extends Level {

  AutoValue_CompetencyLevel(int id, int index, String min, String max, List<Competency> behaviors) {
    super(id, index, min, max, behaviors);
  }

  public static final Parcelable.Creator<AutoValue_CompetencyLevel> CREATOR =
      new Parcelable.Creator<AutoValue_CompetencyLevel>() {
        @Override
        public AutoValue_CompetencyLevel createFromParcel(Parcel in) {
          // Same order as writeToParcel: id, index, min, max, behaviors.
          return new AutoValue_CompetencyLevel(
              in.readInt(),
              in.readInt(),
              in.readString(),
              in.readString(),
              in.readArrayList(CompetencyLevel.class.getClassLoader()));
        }

        @Override
        public AutoValue_CompetencyLevel[] newArray(int size) {
          return new AutoValue_CompetencyLevel[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getId());
    dest.writeInt(getIndex());
    dest.writeString(getMin());
    dest.writeString(getMax());
    // writeList stores a type marker for each element, which readArrayList uses with the given
    // class loader to rebuild the elements.
    dest.writeList(getBehaviors());
  }
}
