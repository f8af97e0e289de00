/*
 * Declares the JSON keys title, body and image_url for a push alert's visible text and image, and
 * exposes a factory for the generated Gson adapter.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The visible part of a push alert: title, body and an optional image.
 */
@AutoValue
public abstract class PushNotification implements Parcelable {

    /**
     * Each call returns a new adapter instance bound to the given Gson.
     */
    public static TypeAdapter<PushNotification> typeAdapter(Gson gson) {
        return new AutoValue_PushNotification.GsonTypeAdapter(gson);
    }

    @SerializedName("title")
    public abstract String getTitle();

    @SerializedName("body")
    public abstract String getBody();

    @SerializedName("image_url")
    public abstract String getImageUrl();
}
