package app.staff.requests;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * One answer to a poll question: the chosen answer, a label with free text, and an optional
 * comment. Only questionId is required.
 */
@AutoValue
public abstract class Answer implements Parcelable {

    @com.google.gson.annotations.SerializedName("question_id")
    public abstract int questionId();

    /**
     * answerId and labelId are boxed so that unset ids stay null rather than 0, unlike questionId.
     */
    @com.google.gson.annotations.SerializedName("answer_id")
    public abstract Integer answerId();

    @com.google.gson.annotations.SerializedName("label_id")
    public abstract Integer labelId();

    @com.google.gson.annotations.SerializedName("text")
    public abstract String text();

    @com.google.gson.annotations.SerializedName("comment")
    public abstract String comment();

    /** Creates a new type adapter for {@link Answer}. */
    public static com.google.gson.TypeAdapter<Answer> typeAdapter(final com.google.gson.Gson gson) {
        // This adapter builds AnswerImpl instances, so decoded answers carry AnswerImpl's Parcel
        // form.
        return new AnswerImpl.Adapter(gson);
    }

    public static Answer.Builder builder() {
        return new AutoValue_Answer.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Answer.Builder questionId(int questionId);

        public abstract Answer.Builder answerId(Integer answerId);

        public abstract Answer.Builder labelId(Integer labelId);

        public abstract Answer.Builder text(String text);

        public abstract Answer.Builder comment(String comment);

        public abstract Answer build();
    }
}
