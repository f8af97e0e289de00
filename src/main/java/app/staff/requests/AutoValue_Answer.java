/*
 * Holds one answer to a poll question as an immutable value: a required int question id plus four
 * optional fields, each of which may be null. The Builder collects the values, and build() checks
 * that questionId was set before creating an AnswerImpl from them. equals, hashCode and toString
 * are all computed from the five values. The SerializedName annotations give the JSON keys
 * question_id, answer_id, label_id, text and comment.
 */
package app.staff.requests;

@SuppressWarnings("CoveredSwitchDefault")
abstract class AutoValue_Answer extends Answer {

  private final int questionId;

  /**
   * The constructor accepts null here and also for labelId, text and comment; only questionId,
   * being an int, always has a value.
   */
  private final Integer answerId;

  private final Integer labelId;

  private final String text;

  private final String comment;

  AutoValue_Answer(
      int questionId,
      Integer answerId,
      Integer labelId,
      String text,
      String comment) {
    this.questionId = questionId;
    this.answerId = answerId;
    this.labelId = labelId;
    this.text = text;
    this.comment = comment;
  }

  @com.google.gson.annotations.SerializedName("question_id")
  @Override
  public int questionId() {
    return questionId;
  }

  @com.google.gson.annotations.SerializedName("answer_id")
  @Override
  public Integer answerId() {
    return answerId;
  }

  @com.google.gson.annotations.SerializedName("label_id")
  @Override
  public Integer labelId() {
    return labelId;
  }

  @com.google.gson.annotations.SerializedName("text")
  @Override
  public String text() {
    return text;
  }

  @com.google.gson.annotations.SerializedName("comment")
  @Override
  public String comment() {
    return comment;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Answer, not only this class, and compares through its accessors; each nullable
    // field matches only when both sides are null or when equals() holds.
    if (o instanceof Answer) {
      Answer that = (Answer) o;
      return this.questionId == that.questionId()
          && (this.answerId == null ? that.answerId() == null : this.answerId.equals(that.answerId()))
          && (this.labelId == null ? that.labelId() == null : this.labelId.equals(that.labelId()))
          && (this.text == null ? that.text() == null : this.text.equals(that.text()))
          && (this.comment == null ? that.comment() == null : this.comment.equals(that.comment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before mixing in each field in declaration order, and int overflow
    // simply wraps; a null field contributes 0, so objects that are equal by equals() get the same
    // hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.questionId;
    h$ *= 1000003;
    h$ ^= (answerId == null) ? 0 : this.answerId.hashCode();
    h$ *= 1000003;
    h$ ^= (labelId == null) ? 0 : this.labelId.hashCode();
    h$ *= 1000003;
    h$ ^= (text == null) ? 0 : this.text.hashCode();
    h$ *= 1000003;
    h$ ^= (comment == null) ? 0 : this.comment.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Answer{"
        + "questionId=" + questionId + ", "
        + "answerId=" + answerId + ", "
        + "labelId=" + labelId + ", "
        + "text=" + text + ", "
        + "comment=" + comment
        + "}";
  }

  static class Builder extends Answer.Builder {
    /**
     * Boxed so that build() can tell an unset question id (null) from a set id of 0.
     */
    private Integer questionId;
    private Integer answerId;
    private Integer labelId;
    private String text;
    private String comment;
    Builder() {
    }
    @Override
    public Answer.Builder questionId(int questionId) {
      this.questionId = questionId;
      return this;
    }
    @Override
    public Answer.Builder answerId(Integer answerId) {
      this.answerId = answerId;
      return this;
    }
    @Override
    public Answer.Builder labelId(Integer labelId) {
      this.labelId = labelId;
      return this;
    }
    @Override
    public Answer.Builder text(String text) {
      this.text = text;
      return this;
    }
    @Override
    public Answer.Builder comment(String comment) {
      this.comment = comment;
      return this;
    }
    @Override
    public Answer build() {
      // Only questionId is required. With it unset, the message reads "Missing required
      // properties: questionId". With only questionId set to 5, the result has null for the other
      // four fields.
      String missing = "";
      if (this.questionId == null) {
        missing += " questionId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AnswerImpl(
          this.questionId,
          this.answerId,
          this.labelId,
          this.text,
          this.comment);
    }
  }

}
