/*
 * Describes an employee as an immutable AutoValue type: id, name, image, title, organization
 * feedback settings and a manager flag, each mapped by Gson to a snake_case key, and passable in
 * an Android Parcel.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Requester implements Parcelable {

    /**
     * Returns a fresh adapter built around the given Gson on each call.
     */
    public static TypeAdapter<Requester> typeAdapter(Gson gson) {
        return new AutoValue_EmployeeSummary.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int getId();

    @SerializedName("full_name")
    public abstract String getFullName();

    @SerializedName("image_url")
    public abstract String getImageUrl();

    @SerializedName("title")
    public abstract Competency getTitle();

    @SerializedName("organization_setting")
    public abstract FeedbackSettings getOrganizationSetting();

    @SerializedName("is_manager")
    public abstract boolean isManager();
}
