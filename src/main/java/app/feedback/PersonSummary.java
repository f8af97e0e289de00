/*
 * Holds a person's display name and image URL as an immutable AutoValue type that Gson reads from
 * full_name and image_url and that can travel in an Android Parcel.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PersonSummary implements Parcelable {

    public static TypeAdapter<PersonSummary> typeAdapter(Gson gson) {
        return new AutoValue_EmployeeRequestee.EmployeeRequesteeGsonAdapter(gson);
    }

    @SerializedName("full_name")
    public abstract String getFullName();

    @SerializedName("image_url")
    public abstract String getImageUrl();
}
