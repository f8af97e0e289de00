/*
 * Holds seven boolean organization feedback settings behind the FeedbackSettings getters, with
 * each getter tagged with its JSON key. The values are fixed at construction. equals, hashCode and
 * toString all cover the same seven flags, so instances that are equal always hash alike.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

abstract class OrganizationSetting extends FeedbackSettings {

  /**
   * These fields are final and set once in the constructor, so the flags never change after an
   * object is built.
   */
  private final boolean noteIsRequiredForPassFeedback;
  private final boolean noteIsRequiredForLikeFeedback;
  private final boolean noteIsRequiredForPassWithoutRequest;
  private final boolean noteIsRequiredForLikeWithoutRequest;
  private final boolean fbWithoutRequest;
  private final boolean fbWithoutRequestToDirector;
  private final boolean hideCompetencyDetail;

  OrganizationSetting(
      boolean noteIsRequiredForPassFeedback,
      boolean noteIsRequiredForLikeFeedback,
      boolean noteIsRequiredForPassWithoutRequest,
      boolean noteIsRequiredForLikeWithoutRequest,
      boolean fbWithoutRequest,
      boolean fbWithoutRequestToDirector,
      boolean hideCompetencyDetail) {
    // Constructor arguments map one-to-one to fields in declared order; swapping two booleans at a
    // call site would still compile.
    this.noteIsRequiredForPassFeedback = noteIsRequiredForPassFeedback;
    this.noteIsRequiredForLikeFeedback = noteIsRequiredForLikeFeedback;
    this.noteIsRequiredForPassWithoutRequest = noteIsRequiredForPassWithoutRequest;
    this.noteIsRequiredForLikeWithoutRequest = noteIsRequiredForLikeWithoutRequest;
    this.fbWithoutRequest = fbWithoutRequest;
    this.fbWithoutRequestToDirector = fbWithoutRequestToDirector;
    this.hideCompetencyDetail = hideCompetencyDetail;
  }

  /**
   * Each getter returns its field unchanged; SerializedName on the method gives the snake_case key
   * named in it.
   */
  @Override
  @SerializedName("note_is_required_for_pass_feedback")
  public boolean isNoteRequiredForPassFeedback() {
    return noteIsRequiredForPassFeedback;
  }

  @Override
  @SerializedName("note_is_required_for_like_feedback")
  public boolean isNoteRequiredForLikeFeedback() {
    return noteIsRequiredForLikeFeedback;
  }

  @Override
  @SerializedName("note_is_required_for_pass_without_request")
  public boolean isNoteRequiredForPassWithoutRequest() {
    return noteIsRequiredForPassWithoutRequest;
  }

  @Override
  @SerializedName("note_is_required_for_like_without_request")
  public boolean isNoteRequiredForLikeWithoutRequest() {
    return noteIsRequiredForLikeWithoutRequest;
  }

  @Override
  @SerializedName("fb_without_request")
  public boolean isFbWithoutRequest() {
    return fbWithoutRequest;
  }

  @Override
  @SerializedName("fb_without_request_to_director")
  public boolean isFbWithoutRequestToDirector() {
    return fbWithoutRequestToDirector;
  }

  @Override
  @SerializedName("hide_competency_detail")
  public boolean isHideCompetencyDetail() {
    return hideCompetencyDetail;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FeedbackSettings counts, not only this class, and is compared through its getters, so
    // another implementation with the same seven values is equal to this one.
    if (o instanceof FeedbackSettings) {
      FeedbackSettings that = (FeedbackSettings) o;
      return this.noteIsRequiredForPassFeedback == that.isNoteRequiredForPassFeedback()
              && this.noteIsRequiredForLikeFeedback == that.isNoteRequiredForLikeFeedback()
              && this.noteIsRequiredForPassWithoutRequest == that.isNoteRequiredForPassWithoutRequest()
              && this.noteIsRequiredForLikeWithoutRequest == that.isNoteRequiredForLikeWithoutRequest()
              && this.fbWithoutRequest == that.isFbWithoutRequest()
              && this.fbWithoutRequestToDirector == that.isFbWithoutRequestToDirector()
              && this.hideCompetencyDetail == that.isHideCompetencyDetail();
    }
    // Null and unrelated types fall through to false, since instanceof is false for null.
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in 1231 for true or 1237 for false, the values
    // Boolean.hashCode uses; int overflow simply wraps. With the first flag true: 1 × 1000003 =
    // 1000003, then 1000003 ^ 1231 = 1001100.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.noteIsRequiredForPassFeedback ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.noteIsRequiredForLikeFeedback ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.noteIsRequiredForPassWithoutRequest ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.noteIsRequiredForLikeWithoutRequest ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.fbWithoutRequest ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.fbWithoutRequestToDirector ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.hideCompetencyDetail ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    // Lists the flags by field name, which differs from both the JSON keys and the getter names.
    return "OrganizationSetting{"
        + "noteIsRequiredForPassFeedback=" + noteIsRequiredForPassFeedback + ", "
        + "noteIsRequiredForLikeFeedback=" + noteIsRequiredForLikeFeedback + ", "
        + "noteIsRequiredForPassWithoutRequest=" + noteIsRequiredForPassWithoutRequest + ", "
        + "noteIsRequiredForLikeWithoutRequest=" + noteIsRequiredForLikeWithoutRequest + ", "
        + "fbWithoutRequest=" + fbWithoutRequest + ", "
        + "fbWithoutRequestToDirector=" + fbWithoutRequestToDirector + ", "
        + "hideCompetencyDetail=" + hideCompetencyDetail
        + "}";
  }
}
