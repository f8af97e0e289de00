/*
 * Describes one feedback question with its id, text, answer type, description, answer options,
 * answer labels and whether a comment is required, each getter naming its JSON key.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
Model class for a feedback question and its answers
 */
@AutoValue
public abstract class SurveyQuestion implements Parcelable {

    /**
     * Each call builds a fresh adapter tied to the given Gson instance.
     */
    public static TypeAdapter<SurveyQuestion> typeAdapter(Gson gson) {
        return new SurveyQuestionValue.SurveyQuestionTypeAdapter(gson);
    }

    @SerializedName("question")
    public abstract String getQuestion();

    @SerializedName("question_id")
    public abstract int getQuestionId();

    @SerializedName("answer_type")
    public abstract int getAnswerType();

    @SerializedName("description")
    public abstract String getDescription();

    /**
     * answers and answer_labels both hold id-value pairs, kept in separate lists.
     */
    @SerializedName("answers")
    public abstract List<IdValuePair> getAnswers();

    @SerializedName("answer_labels")
    public abstract List<IdValuePair> getAnswerLabels();

    @SerializedName("is_comment_mandatory")
    public abstract boolean isCommentMandatory();

}
