/*
 * Immutable value base for CompetencyLevel storing an id, an index, string bounds min and max, and
 * a list of behaviors, with value-based equals, hashCode and toString. The constructor requires
 * every reference field to be non-null, so the other methods call equals and hashCode on them
 * directly. min and max are kept as strings in this class.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class LevelSummaryValue extends CompetencyLevel {
    private final int id;

    private final int index;

    private final String min;

    private final String max;

    private final List<Competency> behaviors;

    LevelSummaryValue(
            int id,
            int index,
            String min,
            String max,
            List<Competency> behaviors) {
        this.id = id;
        this.index = index;
        // Checks run in the order min, max, behaviors; the first null throws a
        // NullPointerException naming that field.
        if (min == null) {
            throw new NullPointerException("Null min");
        }
        this.min = min;
        if (max == null) {
            throw new NullPointerException("Null max");
        }
        this.max = max;
        if (behaviors == null) {
            throw new NullPointerException("Null behaviors");
        }
        // The list reference is stored as given, so later changes to that list show through
        // getBehaviors, equals and hashCode.
        this.behaviors = behaviors;
    }

    @Override
    @SerializedName("behaviors")
    public List<Competency> getBehaviors() {
        return behaviors;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CompetencyLevel) {
            CompetencyLevel that = (CompetencyLevel) o;
            // min and max compare as strings, so "2" and "2.0" differ. behaviors compare through
            // List.equals, which checks elements in order.
            return (this.id == that.getId())
                    && (this.index == that.getIndex())
                    && (this.min.equals(that.getMin()))
                    && (this.max.equals(that.getMax()))
                    && (this.behaviors.equals(that.getBehaviors()));
        }
        return false;
    }

    @Override
    @SerializedName("id")
    public int getId() {
        return id;
    }

    @Override
    @SerializedName("index")
    public int getIndex() {
        return index;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over all five fields, matching what
        // equals compares.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id;
        h$ *= 1000003;
        h$ ^= index;
        h$ *= 1000003;
        h$ ^= min.hashCode();
        h$ *= 1000003;
        h$ ^= max.hashCode();
        h$ *= 1000003;
        h$ ^= behaviors.hashCode();
        return h$;
    }

    @Override
    @SerializedName("max")
    public String getMax() {
        return max;
    }

    @Override
    @SerializedName("min")
    public String getMin() {
        return min;
    }

    @Override
    public String toString() {
        return "LevelSummary{"
                + "id=" + id + ", "
                + "index=" + index + ", "
                + "min=" + min + ", "
                + "max=" + max + ", "
                + "behaviors=" + behaviors
                + "}";
    }

}
