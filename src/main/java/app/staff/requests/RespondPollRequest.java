package app.staff.requests;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * The answers to a whole poll, sent together under the "inputs" key.
 */
@AutoValue
public abstract class RespondPollRequest implements Parcelable {

    /**
     * The JSON key is inputs while the accessor is answers; the annotation sets the key.
     */
    @com.google.gson.annotations.SerializedName("inputs")
    public abstract List<Answer> answers();

    /** Creates a new type adapter for {@link RespondPollRequest}. */
    public static com.google.gson.TypeAdapter<RespondPollRequest> typeAdapter(final com.google.gson.Gson gson) {
        return new RespondPollRequestParcel.Adapter(gson);
    }

    public static RespondPollRequest.Builder builder() {
        // Unlike the other requests here, the builder comes from AutoValue_RespondPollRequest
        // directly.
        return new AutoValue_RespondPollRequest.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract RespondPollRequest.Builder answers(List<Answer> answers);

        public abstract RespondPollRequest build();
    }
}
