package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Concrete Competency built by the builder and the Gson adapter; the Parcel form keeps the
 * constructor order id, name, description, categoryId, categoryName.
 */
final class CompetencyImpl extends CompetencyValue {

    /**
     * The parcel form relies on this argument order: id, name, description, categoryId,
     * categoryName.
     */
    CompetencyImpl(int id, String name, String description, int categoryId, String categoryName) {
        super(id, name, description, categoryId, categoryName);
    }

    public static final Parcelable.Creator<CompetencyImpl> CREATOR = new Parcelable.Creator<CompetencyImpl>() {
        @Override
        public CompetencyImpl createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads run in the order
            // writeToParcel writes them. A Parcel has no field names, so swapping two reads of the
            // same type shifts values without any error.
            return new CompetencyImpl(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readString());
        }

        @Override
        public CompetencyImpl[] newArray(int size) {
            return new CompetencyImpl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString carries null, so the nullable description and category name need no flag.
        dest.writeInt(getId());
        dest.writeString(getName());
        dest.writeString(getDescription());
        dest.writeInt(getCategoryId());
        dest.writeString(getCategoryName());
    }
}
