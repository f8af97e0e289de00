/*
 * Public immutable survey value with six properties, each accessor tagged with its JSON key.
 * Callers create instances through builder(), which checks that all six are set, and get JSON
 * handling by passing a Gson to typeAdapter. Every instance is Parcelable.
 */
package com.wellazo.buddyperformance.data.model.request;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Survey implements Parcelable {

    public static Survey.Builder builder() {
        return new AutoValue_Survey.AutoValueBuilder();
    }

    public static TypeAdapter<Survey> typeAdapter(Gson gson) {
        return new GsonSurveyBase.SurveyTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int id();

    @SerializedName("title")
    public abstract String title();

    @SerializedName("start_date")
    public abstract String startDate();

    @SerializedName("end_date")
    public abstract String endDate();

    @SerializedName("image_path")
    public abstract String imagePath();

    @SerializedName("is_template")
    public abstract Boolean isTemplate();

    /**
     * Each setter returns the builder for chaining, and build throws IllegalStateException naming
     * any properties that were never set.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(int id);

        public abstract Builder title(String title);

        public abstract Builder startDate(String startDate);

        public abstract Builder endDate(String endDate);

        public abstract Builder imagePath(String imagePath);

        public abstract Builder isTemplate(Boolean isTemplate);

        public abstract Survey build();

    }

}
