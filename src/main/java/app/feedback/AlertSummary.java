package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AlertSummary implements Parcelable {

    @e6.c_2("badge")
    abstract public int getBadge();

    @e6.c_2("alert")
    abstract public PushNotification getAlert();

    /**
     * Gson uses this adapter to read and write the badge and alert fields.
     */
    public static d6.v_2<AlertSummary> typeAdapter(d6.f_2 gson) {
        return new AutoValue_AlertSummary.GsonTypeAdapter(gson);
    }
}
