/*
 * Holds an inbox entry for a feedback request parsed from JSON: id, subject, requester, creation
 * date string, a delay flag and an inbox item type code. The three plain getters at the end are
 * aliases over the serialized accessors, for code that reads user, date and delay.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * A feedback request as shown before answering it: subject, requester, date and whether the
 * answer is late.
 */
@AutoValue
public abstract class FeedbackRequestResponse implements Parcelable {

    /**
     * The adapter comes from Record and is built over the passed Gson.
     */
    public static TypeAdapter<FeedbackRequestResponse> typeAdapter(Gson gson) {
        return new Record.FeedbackRequestResponseTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int getId();

    @SerializedName("subject")
    public abstract String getSubject();

    @SerializedName("requester")
    public abstract Requester getRequester();

    @SerializedName("create_date")
    public abstract String getCreateDate();

    @SerializedName("is_response_delayed")
    public abstract boolean isResponseDelayed();

    @SerializedName("inbox_item_type")
    public abstract int getInboxItemType();

    /**
     * Alias of getRequester, with no extra logic.
     */
    public Requester getUser() {
        return getRequester();
    }

    public String getDate() {
        return getCreateDate();
    }

    public boolean isDelayed() {
        return isResponseDelayed();
    }
}
