/*
 * Immutable set of seven boolean feedback flags read from JSON. As named by their keys, they cover
 * feedback given without a request, including to a director, hiding competency detail, and whether
 * a note is required for like or pass feedback with and without a request. Instances are
 * Parcelable, and typeAdapter hands Gson the adapter nested in FeedbackSettingsImpl.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FeedbackSettings implements Parcelable {

    @com.google.gson.annotations.SerializedName("fb_without_request")
    abstract public boolean isFbWithoutRequest();

    @com.google.gson.annotations.SerializedName("fb_without_request_to_director")
    abstract public boolean isFbWithoutRequestToDirector();

    @com.google.gson.annotations.SerializedName("hide_competency_detail")
    abstract public boolean isHideCompetencyDetail();

    @com.google.gson.annotations.SerializedName("note_is_required_for_like_without_request")
    abstract public boolean isNoteRequiredForLikeWithoutRequest();

    @com.google.gson.annotations.SerializedName("note_is_required_for_pass_without_request")
    abstract public boolean isNoteRequiredForPassWithoutRequest();

    @com.google.gson.annotations.SerializedName("note_is_required_for_like_feedback")
    abstract public boolean isNoteRequiredForLikeFeedback();

    @com.google.gson.annotations.SerializedName("note_is_required_for_pass_feedback")
    abstract public boolean isNoteRequiredForPassFeedback();

    public static com.google.gson.TypeAdapter<FeedbackSettings> typeAdapter(com.google.gson.Gson gson) {
        return new FeedbackSettingsImpl.FeedbackSettingsAdapter(gson);
    }
}
