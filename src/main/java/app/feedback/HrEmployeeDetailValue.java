/*
 * Wraps a single required Requester summary for an employee entry, with value equality, hashing
 * and text built only from it.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

/*
Model class for the employees in HR role responses
 */
abstract class HrEmployeeDetailValue extends EmployeeDetail {

    private final Requester summary;

    /**
     * A null summary is rejected here, so equals and hashCode can call it directly.
     */
    HrEmployeeDetailValue(Requester summary) {
        if (summary == null) {
            throw new NullPointerException("Null summary");
        }
        this.summary = summary;
    }

    @SerializedName("summary")
    @Override
    public Requester getSummary() {
        return summary;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmployeeDetail) {
            EmployeeDetail that = (EmployeeDetail) o;
            return (this.summary.equals(that.getSummary()));
        }
        return false;
    }

    /**
     * Works out to 1000003 XOR the summary's hash; a summary hash of 0 gives 1000003.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.summary.hashCode();
        return h;
    }

    public String toString() {
        return "HrEmployeeDetail{"
                + "summary=" + summary
                + "}";
    }

}
