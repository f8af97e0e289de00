/*
 * Immutable value holder behind FeedbackDetail with a summary, an int response and a note, where
 * both object fields may be null. Its equals, hashCode and toString all use all three fields.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

abstract class FeedbackDetailValue extends FeedbackDetail {
  private final FeedbackSummary summary;
  private final int response;
  private final String note;

  FeedbackDetailValue(
      final FeedbackSummary summary,
      final int response,
      final String note) {
    this.summary = summary;
    this.response = response;
    this.note = note;
  }

  @SerializedName("summary")
  @Override
  public FeedbackSummary getSummary() {
    return summary;
  }

  @SerializedName("response")
  @Override
  public int getResponse() {
    return response;
  }

  @SerializedName("note")
  @Override
  public String getNote() {
    return note;
  }

  @Override
  public String toString() {
    return "FeedbackDetail{"
        + "summary=" + summary + ", "
        + "response=" + response + ", "
        + "note=" + note
        + "}";
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof FeedbackDetail) {
      final FeedbackDetail that = (FeedbackDetail) obj;
      // Both nullable fields are compared null-safely, so two details with a null summary and a
      // null note are equal when their responses match.
      return ((this.summary == null) ? (that.getSummary() == null) : this.summary.equals(that.getSummary()))
          && (this.response == that.getResponse())
          && ((this.note == null) ? (that.getNote() == null) : this.note.equals(that.getNote()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0; for a null summary and a response of 5, h goes 1, 1000003,
    // 1000003, and is then multiplied by 1000003 before the response is XORed in.
    h ^= (this.summary == null) ? 0 : this.summary.hashCode();
    h *= 1000003;
    h ^= this.response;
    h *= 1000003;
    h ^= (this.note == null) ? 0 : this.note.hashCode();
    return h;
  }
}
