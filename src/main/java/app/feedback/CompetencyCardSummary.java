/*
 * Holds one competency's progress record: an id, a required value string, an optional level, an
 * optional list of goal scores and the required competency it belongs to. Getters map to the JSON
 * keys in their annotations, and equals, hashCode and toString span all five fields.
 */
package app.feedback;

import java.util.List;
import java.util.Objects;

abstract class CompetencyCardSummary extends CompetencyProgress {

    private final int id;
    private final String value;
    private final CompetencyLevel level;
    private final List<ScoreItem> goals;
    private final Competency competency;

    CompetencyCardSummary(int id, String value, CompetencyLevel level, List<ScoreItem> goals, Competency competency) {
        this.id = id;
        // Value and competency are rejected when null because equals and hashCode call methods on
        // them directly, while level and goals may be null.
        Objects.requireNonNull(value, "Null value");
        this.value = value;
        this.level = level;
        this.goals = goals;
        Objects.requireNonNull(competency, "Null competency");
        this.competency = competency;
    }

    @Override
    @com.google.gson.annotations.SerializedName("level")
    public CompetencyLevel level() {
        return level;
    }

    @Override
    @com.google.gson.annotations.SerializedName("value")
    public String value() {
        return value;
    }

    @Override
    @com.google.gson.annotations.SerializedName("competency")
    public Competency competency() {
        return competency;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any CompetencyProgress through its accessors, and the goals lists must
        // match element by element in the same order, as List.equals requires.
        if (o instanceof CompetencyProgress) {
            CompetencyProgress that = (CompetencyProgress) o;
            return this.id == that.id()
                    && this.value.equals(that.value())
                    && (this.level == null ? that.level() == null : this.level.equals(that.level()))
                    && (this.goals == null ? that.goals() == null : this.goals.equals(that.goals()))
                    && this.competency.equals(that.competency());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= value.hashCode();
        h *= 1000003;
        h ^= (level == null) ? 0 : level.hashCode();
        h *= 1000003;
        // Fields are folded in the same order equals checks them; an empty goals list hashes as 1
        // under List.hashCode, while a null list contributes 0.
        h ^= (goals == null) ? 0 : goals.hashCode();
        h *= 1000003;
        h ^= competency.hashCode();
        return h;
    }

    @Override
    @com.google.gson.annotations.SerializedName("goals")
    public List<ScoreItem> goals() {
        return goals;
    }

    @Override
    public String toString() {
        return "CompetencyCardSummary{id=" + id + ", value=" + value + ", level=" + level + ", goals=" + goals
                + ", competency=" + competency + "}";
    }

    @Override
    @com.google.gson.annotations.SerializedName("id")
    public int id() {
        return id;
    }
}
