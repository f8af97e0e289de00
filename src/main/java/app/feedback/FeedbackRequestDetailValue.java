/*
 * Immutable feedback request detail holding id, subject, requester, requestee, creation date and
 * feedback list, exposed through getters whose @SerializedName keys name the JSON fields. Value
 * equality covers all six fields and accepts any FeedbackRequestDetail, comparing through its
 * getters; every field except id may be null.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
AutoValue class for feedback request details
 */
abstract class FeedbackRequestDetailValue extends FeedbackRequestDetail {

    private final int id;
    private final String subject;
    private final Requester requester;
    private final Requester requestee;
    private final String createDate;
    /**
     * Held as given, so later changes to the caller's list show through getFeedbacks.
     */
    private final List<FeedbackDetail> feedbacks;

    FeedbackRequestDetailValue(int id, String subject, Requester requester, Requester requestee,
                               String createDate, List<FeedbackDetail> feedbacks) {
        this.id = id;
        this.subject = subject;
        this.requester = requester;
        this.requestee = requestee;
        this.createDate = createDate;
        this.feedbacks = feedbacks;
    }

    @SerializedName("create_date")
    @Override
    public String getCreateDate() {
        return createDate;
    }

    @SerializedName("feedbacks")
    @Override
    public List<FeedbackDetail> getFeedbacks() {
        return feedbacks;
    }

    @SerializedName("id")
    @Override
    public int getId() {
        return id;
    }

    @SerializedName("requestee")
    @Override
    public Requester getRequestee() {
        return requestee;
    }

    @SerializedName("requester")
    @Override
    public Requester getRequester() {
        return requester;
    }

    /**
     * A null field matches only a null on the other side, otherwise fields compare by equals, so
     * two instances built from the same JSON are equal even when some fields are absent.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedbackRequestDetail) {
            FeedbackRequestDetail that = (FeedbackRequestDetail) o;
            return (this.id == that.getId())
                    && (this.subject == null ? that.getSubject() == null : this.subject.equals(that.getSubject()))
                    && (this.requester == null ? that.getRequester() == null : this.requester.equals(that.getRequester()))
                    && (this.requestee == null ? that.getRequestee() == null : this.requestee.equals(that.getRequestee()))
                    && (this.createDate == null ? that.getCreateDate() == null : this.createDate.equals(that.getCreateDate()))
                    && (this.feedbacks == null ? that.getFeedbacks() == null : this.feedbacks.equals(that.getFeedbacks()));

        }
        return false;
    }

    @SerializedName("subject")
    @Override
    public String getSubject() {
        return subject;
    }

    /**
     * Starts at 1 and for each field multiplies by 1000003 then XORs in that field's hash, null
     * giving 0; int overflow simply wraps. With id 5 the first step gives 1000003 ^ 5 = 1000006,
     * and null fields after it only multiply and XOR 0.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= (subject == null) ? 0 : this.subject.hashCode();
        h *= 1000003;
        h ^= (requester == null) ? 0 : this.requester.hashCode();
        h *= 1000003;
        h ^= (requestee == null) ? 0 : this.requestee.hashCode();
        h *= 1000003;
        h ^= (createDate == null) ? 0 : this.createDate.hashCode();
        h *= 1000003;
        h ^= (feedbacks == null) ? 0 : this.feedbacks.hashCode();
        return h;
    }

    /**
     * Labels the list feedbackDetails rather than feedbacks, so log text uses a key that differs
     * from the JSON one.
     */
    public String toString() {
        return "FeedbackRequestDetail{"
                + "id=" + id + ", "
                + "subject=" + subject + ", "
                + "requester=" + requester + ", "
                + "requestee=" + requestee + ", "
                + "createDate=" + createDate + ", "
                + "feedbackDetails=" + feedbacks
                + "}";
    }

}
