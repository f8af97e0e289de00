/*
 * Holds one survey question: its id, text, description, answer type, answer options, answer labels
 * and whether a comment is required. The constructor rejects a null question or description, and
 * equals, hashCode and toString cover every field. Gson maps the id to the question_id key, not
 * id.
 */
package app.feedback;

import java.util.List;

import com.google.gson.annotations.SerializedName;

abstract class PollQuestionValue extends SurveyQuestion {
  private final int id;
  private final String question;
  private final String description;
  private final int answerType;
  private final List<IdValuePair> answers;
  private final List<IdValuePair> answerLabels;
  private final boolean isCommentMandatory;

  PollQuestionValue(
      int id,
      String question,
      String description,
      int answerType,
      List<IdValuePair> answers,
      List<IdValuePair> answerLabels,
      boolean isCommentMandatory) {
    this.id = id;
    // question and description must be non-null; both answer lists may be null and are stored
    // without copying.
    if (question == null) {
      throw new NullPointerException("Null question");
    }
    this.question = question;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    // answerType is kept as a raw int with no range check.
    this.answerType = answerType;
    this.answers = answers;
    this.answerLabels = answerLabels;
    this.isCommentMandatory = isCommentMandatory;
  }

  @SerializedName("question_id")
  @Override
  public int getQuestionId() {
    return id;
  }

  @SerializedName("question")
  @Override
  public String getQuestion() {
    return question;
  }

  @SerializedName("description")
  @Override
  public String getDescription() {
    return description;
  }

  @SerializedName("answer_type")
  @Override
  public int getAnswerType() {
    return answerType;
  }

  @SerializedName("answers")
  @Override
  public List<IdValuePair> getAnswers() {
    return answers;
  }

  @SerializedName("answer_labels")
  @Override
  public List<IdValuePair> getAnswerLabels() {
    return answerLabels;
  }

  @SerializedName("is_comment_mandatory")
  @Override
  public boolean isCommentMandatory() {
    return isCommentMandatory;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any SurveyQuestion through its getters; the two lists are equal when both are
    // null or when their elements match in order, as List.equals defines.
    if (o instanceof SurveyQuestion) {
      SurveyQuestion that = (SurveyQuestion) o;
      return (this.id == that.getQuestionId())
           && (this.question.equals(that.getQuestion()))
           && (this.description.equals(that.getDescription()))
           && (this.answerType == that.getAnswerType())
           && ((this.answers == null) ? (that.getAnswers() == null) : this.answers.equals(that.getAnswers()))
           && ((this.answerLabels == null) ? (that.getAnswerLabels() == null) : this.answerLabels.equals(that.getAnswerLabels()))
           && (this.isCommentMandatory == that.isCommentMandatory());
    }
    return false;
  }

  /**
   * Mixes each field in with multiply-by-1000003 then XOR, wrapping on overflow; null lists add 0,
   * and the flag adds 1231 for true or 1237 for false, the same values Boolean.hashCode uses.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.question.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.answerType;
    h *= 1000003;
    h ^= (answers == null) ? 0 : this.answers.hashCode();
    h *= 1000003;
    h ^= (answerLabels == null) ? 0 : this.answerLabels.hashCode();
    h *= 1000003;
    h ^= this.isCommentMandatory ? 1231 : 1237;
    return h;
  }

  /**
   * Lists all seven fields in declaration order, printing null lists as null.
   */
  @Override
  public String toString() {
    return "PollQuestion{"
        + "id=" + id + ", "
        + "question=" + question + ", "
        + "description=" + description + ", "
        + "answerType=" + answerType + ", "
        + "answers=" + answers + ", "
        + "answerLabels=" + answerLabels + ", "
        + "isCommentMandatory=" + isCommentMandatory
        + "}";
  }

}
