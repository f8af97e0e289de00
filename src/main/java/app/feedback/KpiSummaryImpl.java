/*
 * Moves a KPI item through a Parcel as four slots: id, graph type, name and value.
 * createFromParcel reads them in the same order writeToParcel writes them; the two strings may be
 * null.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel form of a KPI item, in constructor order: id, graph type, name, value.
 */
final class KpiSummaryImpl extends KpiSummaryAutoValue {

    KpiSummaryImpl(int id, int graphType, String name, String value) {
        super(id, graphType, name, value);
    }

    public static final Parcelable.Creator<KpiSummaryImpl> CREATOR = new Parcelable.Creator<KpiSummaryImpl>() {
        @Override
        public KpiSummaryImpl createFromParcel(Parcel in) {
            // Arguments evaluate left to right, so each read matches the constructor parameter at
            // that position.
            return new KpiSummaryImpl(in.readInt(), in.readInt(), in.readString(), in.readString());
        }

        @Override
        public KpiSummaryImpl[] newArray(int size) {
            return new KpiSummaryImpl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match createFromParcel exactly.
        dest.writeInt(id());
        dest.writeInt(graphType());
        dest.writeString(name());
        dest.writeString(value());
    }
}
