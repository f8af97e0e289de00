/*
 * Immutable message record with an integer id, its text, a creation timestamp kept as an unparsed
 * string, a read flag and a nested data payload, each bound to the JSON key on its getter. It is
 * Parcelable, and typeAdapter returns the AutoValue_ Gson adapter.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Message implements Parcelable {

    @com.google.gson.annotations.SerializedName("id")
    abstract public int getId();

    @com.google.gson.annotations.SerializedName("text")
    abstract public String getText();

    @com.google.gson.annotations.SerializedName("creation_date_time")
    abstract public String getCreationDateTime();

    @com.google.gson.annotations.SerializedName("read")
    abstract public boolean isRead();

    @com.google.gson.annotations.SerializedName("data")
    abstract public PushNotification2 getData();

    public static com.google.gson.TypeAdapter<Message> typeAdapter(com.google.gson.Gson gson) {
        return new AutoValue_Message.MessageTypeAdapter(gson);
    }
}
