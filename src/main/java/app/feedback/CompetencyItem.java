/*
 * Plain competency record with an id, name and description, filled by Gson from the matching keys
 * and carried between Android components as a Parcelable.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompetencyItem implements Parcelable{

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;

    /**
     * Gives Gson and callers an empty instance whose public fields are filled afterwards.
     */
    public CompetencyItem() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
    }

    /**
     * Reads fields in the order writeToParcel wrote them, id, name, description; changing one side
     * without the other shifts every later value.
     */
    protected CompetencyItem(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
    }

    public static final Creator<CompetencyItem> CREATOR = new Creator<CompetencyItem>() {
        @Override
        public CompetencyItem createFromParcel(Parcel source) {
            return new CompetencyItem(source);
        }

        @Override
        public CompetencyItem[] newArray(int size) {
            return new CompetencyItem[size];
        }
    };
}
