/*
 * Immutable value pairing an integer badge with an alert payload, Parcelable across Android
 * components and mapped to the JSON keys "badge" and "alert" through the Gson adapter that
 * typeAdapter returns.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AlertSummary implements Parcelable {

    @com.google.gson.annotations.SerializedName("badge")
    abstract public int getBadge();

    @com.google.gson.annotations.SerializedName("alert")
    abstract public PushNotification getAlert();

    public static com.google.gson.TypeAdapter<AlertSummary> typeAdapter(com.google.gson.Gson gson) {
        return new ParcelableIdentityPair.GsonTypeAdapter(gson);
    }
}
