package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * An employee as listed for HR and team views; the profile comes under the "summary" key.
 */
@AutoValue
public abstract class EmployeeDetail implements Parcelable {

    public static TypeAdapter<EmployeeDetail> typeAdapter(Gson gson) {
        return new RequesterParcel.SummaryAdapter(gson);
    }

    /**
     * The JSON key is "summary". getRequester is only a second name for the same value.
     */
    @SerializedName("summary")
    public abstract Requester getSummary();

    /**
     * The employee's profile, as the screens and the parcel form read it.
     */
    public Requester getRequester() {
        return getSummary();
    }
}
