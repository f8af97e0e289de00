/*
 * Immutable basic feedback request with id, subject, requester, creation date, a delayed-response
 * flag and an inbox item type. The constructor rejects a null subject, requester or createDate
 * with a NullPointerException naming the field, so equals, hashCode and toString use those fields
 * without null checks.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

/*
AutoValue class for basic feedback request
 */
abstract class FeedbackRequestResponseBase extends FeedbackRequestResponse {

    private final int id;
    private final String subject;
    private final Requester requester;
    private final String createDate;
    private final boolean responseDelayed;
    private final int inboxItemType;

    /**
     * id, responseDelayed and inboxItemType are primitives and take any value; only the three
     * reference arguments are checked, in the order subject, requester, createDate, so the first
     * null met decides the message.
     */
    FeedbackRequestResponseBase(int id, String subject, Requester requester, String createDate, boolean
            responseDelayed, int inboxItemType) {
        this.id = id;
        if (subject == null) {
            throw new NullPointerException("Null subject");
        }
        this.subject = subject;
        if (requester == null) {
            throw new NullPointerException("Null requester");
        }
        this.requester = requester;
        if (createDate == null) {
            throw new NullPointerException("Null createDate");
        }
        this.createDate = createDate;
        this.responseDelayed = responseDelayed;
        this.inboxItemType = inboxItemType;
    }

    @SerializedName("create_date")
    @Override
    public String getCreateDate() {
        return createDate;
    }

    @SerializedName("id")
    @Override
    public int getId() {
        return id;
    }

    @SerializedName("inbox_item_type")
    @Override
    public int getInboxItemType() {
        return inboxItemType;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any FeedbackRequestResponse and compares through its getters; if the other side
        // returns null for a reference field the result is false, since this side's fields are
        // never null.
        if (o instanceof FeedbackRequestResponse) {
            FeedbackRequestResponse that = (FeedbackRequestResponse) o;
            return (this.id == that.getId())
                    && (this.subject.equals(that.getSubject()))
                    && (this.requester.equals(that.getRequester()))
                    && (this.createDate.equals(that.getCreateDate()))
                    && (this.responseDelayed == that.isResponseDelayed())
                    && (this.inboxItemType == that.getInboxItemType());
        }
        return false;
    }

    @SerializedName("is_response_delayed")
    @Override
    public boolean isResponseDelayed() {
        return responseDelayed;
    }

    @SerializedName("requester")
    @Override
    public Requester getRequester() {
        return requester;
    }

    /**
     * Same 1000003 multiply-and-XOR chain as the other value classes, with the boolean mixed in as
     * 1231 for true or 1237 for false, the values Boolean.hashCode uses.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.subject.hashCode();
        h *= 1000003;
        h ^= this.requester.hashCode();
        h *= 1000003;
        h ^= this.createDate.hashCode();
        h *= 1000003;
        h ^= this.responseDelayed ? 1231 : 1237;
        h *= 1000003;
        h ^= this.inboxItemType;
        return h;
    }

    @SerializedName("subject")
    @Override
    public String getSubject() {
        return subject;
    }

    /**
     * Labels the flag isResponseDelayed while the JSON key is is_response_delayed.
     */
    public String toString() {
        return "FeedbackRequestResponse{"
                + "id=" + id + ", "
                + "subject=" + subject + ", "
                + "requester=" + requester + ", "
                + "createDate=" + createDate + ", "
                + "isResponseDelayed=" + responseDelayed + ", "
                + "inboxItemType=" + inboxItemType
                + "}";
    }

}
