package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A competency with its category; only name is required, description and category name may be
 * null.
 */
@AutoValue
public abstract class Competency implements Parcelable {

    /**
     * Returns a new builder each call; id, name and categoryId must be set before build.
     */
    public static IdentityInfoBuilderBase builder() {
        return new IdentityInfoValue.IdentityInfoBuilder();
    }

    /**
     * Returns a new adapter on each call, bound to the given Gson.
     */
    public static TypeAdapter<Competency> typeAdapter(Gson gson) {
        return new CompetencyImpl.CompetencyAdapter(gson);
    }

    /**
     * The SerializedName values give the JSON keys: id, name, description, category_id,
     * category_name.
     */
    @SerializedName("id")
    public abstract int getId();

    @SerializedName("name")
    public abstract String getName();

    @SerializedName("description")
    public abstract String getDescription();

    @SerializedName("category_id")
    public abstract int getCategoryId();

    @SerializedName("category_name")
    public abstract String getCategoryName();

    /**
     * Returns the same value as getName.
     */
    public String name() {
        return getName();
    }

    @AutoValue.Builder
    public abstract static class IdentityInfoBuilderBase {
        /**
         * Each setter returns the builder so calls can be chained before build.
         */
        public abstract IdentityInfoBuilderBase id(int id);

        public abstract IdentityInfoBuilderBase name(String name);

        public abstract IdentityInfoBuilderBase description(String description);

        public abstract IdentityInfoBuilderBase categoryId(int categoryId);

        public abstract IdentityInfoBuilderBase categoryName(String categoryName);

        public abstract Competency build();
    }
}
