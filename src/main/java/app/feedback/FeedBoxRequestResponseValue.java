/*
 * Immutable value holder behind InboxItem with seven fields, of which subject, requester,
 * requestee and createDate must not be null. The getters carry the JSON key names. equals,
 * hashCode and toString all use the same seven fields, so equal field values mean equal objects
 * with equal hash codes.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

abstract class FeedBoxRequestResponseValue extends InboxItem {
  private final int id;
  private final String subject;
  private final Requester requester;
  private final PersonSummary requestee;
  private final String createDate;
  private final boolean isResponseDelayed;
  private final int inboxItemType;

  FeedBoxRequestResponseValue(
      final int id,
      final String subject,
      final Requester requester,
      final PersonSummary requestee,
      final String createDate,
      final boolean isResponseDelayed,
      final int inboxItemType) {
    this.id = id;
    // The null checks run in field order, so when several required values are null, the exception
    // names the first of subject, requester, requestee and createDate.
    if (subject == null) {
      throw new NullPointerException("Null subject");
    }
    this.subject = subject;
    if (requester == null) {
      throw new NullPointerException("Null requester");
    }
    this.requester = requester;
    if (requestee == null) {
      throw new NullPointerException("Null requestee");
    }
    this.requestee = requestee;
    if (createDate == null) {
      throw new NullPointerException("Null createDate");
    }
    this.createDate = createDate;
    // isResponseDelayed and inboxItemType are primitives and need no check; any int is accepted
    // for inboxItemType.
    this.isResponseDelayed = isResponseDelayed;
    this.inboxItemType = inboxItemType;
  }

  @SerializedName("id")
  @Override
  public int getId() {
    return id;
  }

  @SerializedName("subject")
  @Override
  public String getSubject() {
    return subject;
  }

  @SerializedName("requester")
  @Override
  public Requester getRequester() {
    return requester;
  }

  @SerializedName("requestee")
  @Override
  public PersonSummary getRequestee() {
    return requestee;
  }

  @SerializedName("create_date")
  @Override
  public String getCreateDate() {
    return createDate;
  }

  @SerializedName("is_response_delayed")
  @Override
  public boolean isResponseDelayed() {
    return isResponseDelayed;
  }

  @SerializedName("inbox_item_type")
  @Override
  public int getInboxItemType() {
    return inboxItemType;
  }

  @Override
  public String toString() {
    return "FeedBoxRequestResponse{"
        + "id=" + id + ", "
        + "subject=" + subject + ", "
        + "requester=" + requester + ", "
        + "requestee=" + requestee + ", "
        + "createDate=" + createDate + ", "
        + "isResponseDelayed=" + isResponseDelayed + ", "
        + "inboxItemType=" + inboxItemType
        + "}";
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // Any InboxItem is accepted and compared through its getters; the four required fields are
    // compared with equals directly because the constructor has already ruled out null for them.
    if (obj instanceof InboxItem) {
      final InboxItem that = (InboxItem) obj;
      return (this.id == that.getId())
          && (this.subject.equals(that.getSubject()))
          && (this.requester.equals(that.getRequester()))
          && (this.requestee.equals(that.getRequestee()))
          && (this.createDate.equals(that.getCreateDate()))
          && (this.isResponseDelayed == that.isResponseDelayed())
          && (this.inboxItemType == that.getInboxItemType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // This is the same multiply-by-1000003-then-XOR chain as in the other value classes; for id 2,
    // h is 1000003 ^ 2 = 1000001 before the subject hash is mixed in.
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.subject.hashCode();
    h *= 1000003;
    h ^= this.requester.hashCode();
    h *= 1000003;
    h ^= this.requestee.hashCode();
    h *= 1000003;
    h ^= this.createDate.hashCode();
    h *= 1000003;
    // true contributes 1231 and false contributes 1237.
    h ^= this.isResponseDelayed ? 1231 : 1237;
    h *= 1000003;
    h ^= this.inboxItemType;
    return h;
  }
}
