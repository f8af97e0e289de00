package app.feedback;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One feedback given on a request: the competency card it was about, the response code and an
 * optional note.
 */
@AutoValue
public abstract class FeedbackDetail {

    public static TypeAdapter<FeedbackDetail> typeAdapter(Gson gson) {
        return new Review.ReviewTypeAdapter(gson);
    }

    /**
     * The card arrives under the "summary" key. getRequest returns this same value.
     */
    @SerializedName("summary")
    public abstract FeedbackSummary getSummary();

    /**
     * The code arrives under "response". getRating returns it unchanged.
     */
    @SerializedName("response")
    public abstract int getResponse();

    @SerializedName("note")
    public abstract String getNote();

    /**
     * The competency card the feedback was given on.
     */
    public FeedbackSummary getRequest() {
        return getSummary();
    }

    /**
     * The response code: 10 for a like, 20 for a pass.
     */
    public int getRating() {
        return getResponse();
    }
}
