/*
 * Describes a push notification payload with an aps alert part and a notification part, exposed as
 * abstract getters whose JSON keys Gson reads through a dedicated adapter.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/*
Model class for a push notification payload
 */
@AutoValue
public abstract class PushNotification2 implements Parcelable {

    public static TypeAdapter<PushNotification2> typeAdapter(Gson gson) {
        return new PushNotificationValue2.PushNotificationTypeAdapter(gson);
    }

    @SerializedName("aps")
    public abstract AlertSummary getAps();

    @SerializedName("notification")
    public abstract IdentifiedType getNotification();

}
