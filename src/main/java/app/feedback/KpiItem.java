package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A KPI with its graph type and value; the value arrives as a string and may use a decimal comma.
 */
@AutoValue
public abstract class KpiItem implements Parcelable {

    public static TypeAdapter<KpiItem> typeAdapter(Gson gson) {
        return new KpiSummaryImpl.KpiSummaryAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    @SerializedName("graph_type")
    public abstract int graphType();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("value")
    public abstract String value();

    public String getName() {
        return name();
    }

    /**
     * 1 for a done/undone KPI, 2 for a percentage KPI.
     */
    public int getType() {
        return graphType();
    }

    /**
     * The raw value; a done/undone KPI carries "0" or "1" here.
     */
    public String getResult() {
        return value();
    }

    /**
     * The value of a percentage KPI as a number; a decimal comma is read as a point.
     */
    public float getProgress() {
        // "12,5" gives 12.5f and "40" gives 40f. A null value throws NullPointerException. Text
        // that is not a number throws NumberFormatException.
        return Float.parseFloat(value().contains(",") ? value().replace(',', '.') : value());
    }

    /**
     * The percentage truncated to a whole number, so "75,5" gives 75.
     */
    public int getPercentage() {
        // The cast truncates toward zero, so "-0,5" gives 0. Values beyond the int range clamp to
        // Integer.MAX_VALUE or MIN_VALUE.
        return (int) getProgress();
    }
}
