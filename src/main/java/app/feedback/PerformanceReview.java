/*
 * Immutable performance review record with an id, a title, an image path, start and end date
 * strings, a template flag, a list of employees and one target employee, mapped to JSON keys by
 * Gson annotations. typeAdapter builds the generated PerformanceReviewImpl adapter around the
 * caller's Gson. isTemplate is a boxed Boolean, so it can hold null.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class PerformanceReview implements Parcelable {
    public static TypeAdapter<PerformanceReview> typeAdapter(Gson gson) {
        return new PerformanceReviewImpl.PerformanceReviewAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();
    @SerializedName("title")
    public abstract String title();
    @SerializedName("image_path")
    public abstract String imagePath();
    @SerializedName("start_date")
    public abstract String startDate();
    @SerializedName("end_date")
    public abstract String endDate();
    @SerializedName("is_template")
    public abstract Boolean isTemplate();
    @SerializedName("employees")
    public abstract List<Requester> employees();
    @SerializedName("target_employee")
    public abstract Requester targetEmployee();
}
