/*
 * Immutable skill record with an id, a name, a description, a category id and a category name,
 * mapped to snake_case JSON keys by Gson annotations. typeAdapter passes the caller's Gson to the
 * generated SkillImpl adapter.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Skill implements Parcelable {
    public static TypeAdapter<Skill> typeAdapter(Gson gson) {
        return new SkillImpl.SkillAdapter(gson);
    }
    @SerializedName("id")
    public abstract int id();
    @SerializedName("name")
    public abstract String name();
    @SerializedName("description")
    public abstract String description();
    @SerializedName("category_id")
    public abstract int categoryId();
    @SerializedName("category_name")
    public abstract String categoryName();
}
