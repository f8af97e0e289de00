/*
 * Describes one inbox entry as an immutable AutoValue type whose getters map to snake_case JSON
 * keys for Gson and which can be passed between Android components as a Parcelable.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class InboxItem implements Parcelable {

    /**
     * Returns a new adapter for this type built around the given Gson; each call creates a fresh
     * instance.
     */
    public static TypeAdapter<InboxItem> typeAdapter(Gson gson) {
        return new AutoValue_FeedBoxRequestResponse.GsonTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int getId();

    @SerializedName("subject")
    public abstract String getSubject();

    @SerializedName("create_date")
    public abstract String getCreateDate();

    @SerializedName("requester")
    public abstract Requester getRequester();

    @SerializedName("requestee")
    public abstract PersonSummary getRequestee();

    @SerializedName("inbox_item_type")
    public abstract int getInboxItemType();

    @SerializedName("is_response_delayed")
    public abstract boolean isResponseDelayed();
}
