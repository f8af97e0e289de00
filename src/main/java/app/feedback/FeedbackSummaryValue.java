/*
 * Immutable feedback summary pairing an id and completion flag with a required competency progress
 * card, read from the id, is_completed and competency_card keys; equality and hashing cover all
 * three fields.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

/*
Model class for Feedback summary
 */
abstract class FeedbackSummaryValue extends FeedbackSummary  {

    private final int id;
    private final CompetencyProgress employeeCompetency;
    private final boolean completed;

    /**
     * Only employeeCompetency is checked; a null throws NullPointerException before the instance
     * exists, so later methods call it without null checks.
     */
    FeedbackSummaryValue(int id, CompetencyProgress employeeCompetency, boolean completed) {
        this.id = id;
        if (employeeCompetency == null) {
            throw new NullPointerException("Null employeeCompetency");
        }
        this.employeeCompetency = employeeCompetency;
        this.completed = completed;
    }

    @SerializedName("competency_card")
    @Override
    public CompetencyProgress getEmployeeCompetency() {
        return employeeCompetency;
    }

    @SerializedName("id")
    @Override
    public int getId() {
        return id;
    }

    @SerializedName("is_completed")
    @Override
    public boolean isCompleted() {
        return completed;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any FeedbackSummary can match, compared through its getters.
        if (o instanceof FeedbackSummary) {
            FeedbackSummary that = (FeedbackSummary) o;
            return (this.id == that.getId())
                    && (this.employeeCompetency.equals(that.getEmployeeCompetency()))
                    && (this.completed == that.isCompleted());
        }
        return false;
    }

    /**
     * For id 0 and a competency hash c: h becomes 1000003, then h * 1000003 ^ c, then is
     * multiplied again and XORed with 1231 or 1237 for the flag.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.employeeCompetency.hashCode();
        h *= 1000003;
        h ^= this.completed ? 1231 : 1237;
        return h;
    }

    public String toString() {
        return "FeedbackSummary{"
                + "id=" + id + ", "
                + "employeeCompetency=" + employeeCompetency + ", "
                + "isCompleted=" + completed
                + "}";
    }

}
