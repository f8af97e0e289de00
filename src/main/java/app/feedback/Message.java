package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Message implements Parcelable {

    @e6.c_2("id")
    abstract public int getId();

    @e6.c_2("text")
    abstract public String getText();

    @e6.c_2("creation_date_time")
    abstract public String getCreationDateTime();

    @e6.c_2("read")
    abstract public boolean isRead();

    @e6.c_2("data")
    abstract public PushNotification2 getData();

    /**
     * Gson uses this adapter, including for the nested data object.
     */
    public static d6.v_2<Message> typeAdapter(d6.f_2 gson) {
        return new AutoValue_Message.GsonTypeAdapter(gson);
    }
}
