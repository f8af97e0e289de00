/*
 * Describes a feedback request mapped from JSON: its id and subject, the requester and requestee
 * profiles, the creation date string and the list of feedbacks given on it. Each value is read
 * from the key named on its getter.
 */
package app.feedback;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A feedback request with both parties and the feedbacks given on it.
 */
@AutoValue
public abstract class FeedbackRequestDetail {

    /**
     * Supplies the Gson adapter for this type by creating FeedbackRequest's adapter over the given
     * Gson instance.
     */
    public static TypeAdapter<FeedbackRequestDetail> typeAdapter(Gson gson) {
        return new FeedbackRequest.FeedbackRequestTypeAdapter(gson);
    }

    @SerializedName("id")
    public abstract int getId();

    @SerializedName("subject")
    public abstract String getSubject();

    @SerializedName("requester")
    public abstract Requester getRequester();

    @SerializedName("requestee")
    public abstract Requester getRequestee();

    @SerializedName("create_date")
    public abstract String getCreateDate();

    @SerializedName("feedbacks")
    public abstract List<FeedbackDetail> getFeedbacks();
}
