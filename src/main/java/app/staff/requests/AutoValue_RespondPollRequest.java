/*
 * Holds a poll response as an immutable value wrapping a non-null list of Answer values,
 * serialized under the JSON key inputs. The Builder rejects a null list, and build() creates a
 * RespondPollRequestParcel from it. equals and hashCode defer to the list.
 */
package app.staff.requests;

import java.util.List;

@SuppressWarnings("CoveredSwitchDefault")
abstract class AutoValue_RespondPollRequest extends RespondPollRequest {

  private final List<Answer> answers;

  AutoValue_RespondPollRequest(
      List<Answer> answers) {
    if (answers == null) {
      throw new NullPointerException("Null answers");
    }
    this.answers = answers;
  }

  /**
   * The JSON key is inputs even though the property is named answers.
   */
  @com.google.gson.annotations.SerializedName("inputs")
  @Override
  public List<Answer> answers() {
    return answers;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RespondPollRequest) {
      RespondPollRequest that = (RespondPollRequest) o;
      // List.equals compares each Answer in order using Answer equality, so two responses holding
      // the same answers in a different order are not equal.
      return this.answers.equals(that.answers());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= answers.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "RespondPollRequest{"
        + "answers=" + answers
        + "}";
  }

  static class Builder extends RespondPollRequest.Builder {
    private List<Answer> answers;
    Builder() {
    }
    @Override
    public RespondPollRequest.Builder answers(List<Answer> answers) {
      if (answers == null) {
        throw new NullPointerException("Null answers");
      }
      this.answers = answers;
      return this;
    }
    @Override
    public RespondPollRequest build() {
      // Only a list that was never set triggers the error; an empty list passes.
      String missing = "";
      if (this.answers == null) {
        missing += " answers";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new RespondPollRequestParcel(
          this.answers);
    }
  }

}
