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
}
