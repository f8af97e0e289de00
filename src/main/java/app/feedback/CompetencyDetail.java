/*
 * Pairs a competency's information with its list of levels. Both are required, and the constructor
 * throws NullPointerException if either is null. Equality accepts any InformationLevels with equal
 * information and an equal levels list, and the hash folds those same two fields.
 */
package app.feedback;

import java.util.List;
import java.util.Objects;

abstract class CompetencyDetail extends InformationLevels {

    private final Competency information;
    private final List<CompetencyLevel> levels;

    CompetencyDetail(Competency information, List<CompetencyLevel> levels) {
        Objects.requireNonNull(information, "Null information");
        this.information = information;
        Objects.requireNonNull(levels, "Null levels");
        this.levels = levels;
    }

    @Override
    @com.google.gson.annotations.SerializedName("information")
    public Competency getInformation() {
        return information;
    }

    @Override
    @com.google.gson.annotations.SerializedName("levels")
    public List<CompetencyLevel> getLevels() {
        return levels;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InformationLevels) {
            InformationLevels that = (InformationLevels) o;
            // Level lists compare in order, so the same levels in a different order make two
            // details unequal.
            return this.information.equals(that.getInformation())
                    && this.levels.equals(that.getLevels());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and multiplies by 1000003 before XOR-ing each field hash, the same scheme
        // the sibling value classes use.
        int h = 1;
        h *= 1000003;
        h ^= information.hashCode();
        h *= 1000003;
        h ^= levels.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "CompetencyDetail{information=" + information + ", levels=" + levels + "}";
    }
}
