package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FeedbackSettings implements Parcelable {

    @e6.c_2("fb_without_request")
    abstract public boolean isFbWithoutRequest();

    @e6.c_2("fb_without_request_to_director")
    abstract public boolean isFbWithoutRequestToDirector();

    @e6.c_2("hide_competency_detail")
    abstract public boolean isHideCompetencyDetail();

    @e6.c_2("note_is_required_for_like_without_request")
    abstract public boolean isNoteRequiredForLikeWithoutRequest();

    @e6.c_2("note_is_required_for_pass_without_request")
    abstract public boolean isNoteRequiredForPassWithoutRequest();

    @e6.c_2("note_is_required_for_like_feedback")
    abstract public boolean isNoteRequiredForLikeFeedback();

    @e6.c_2("note_is_required_for_pass_feedback")
    abstract public boolean isNoteRequiredForPassFeedback();

    /**
     * The returned adapter handles all seven flags; absent booleans presumably default to false,
     * but that depends on the adapter.
     */
    public static d6.v_2<FeedbackSettings> typeAdapter(d6.f_2 gson) {
        return new AutoValue_FeedbackSettingsBase.FeedbackSettingsAdapter(gson);
    }
}
