/*
 * Stores one goal score: an id, the actual and expected values as required strings, and an active
 * flag, with a JSON key on each getter. equals, hashCode and toString use all four fields, and
 * equality accepts any ScoreItem whose getters return matching values.
 */
package app.feedback;

import java.util.Objects;

abstract class EmployeeGoalSummary extends ScoreItem {

    private final int id;
    private final String actual;
    private final String expected;
    private final boolean isActive;

    EmployeeGoalSummary(int id, String actual, String expected, boolean isActive) {
        this.id = id;
        // Both strings must be non-null because equals calls actual.equals and expected.equals
        // without a null guard.
        Objects.requireNonNull(actual, "Null actual");
        this.actual = actual;
        Objects.requireNonNull(expected, "Null expected");
        this.expected = expected;
        this.isActive = isActive;
    }

    @Override
    @com.google.gson.annotations.SerializedName("actual")
    public String getActual() {
        return actual;
    }

    @Override
    @com.google.gson.annotations.SerializedName("expected")
    public String getExpected() {
        return expected;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the other object's getters, so it works for any ScoreItem
        // implementation.
        if (o instanceof ScoreItem) {
            ScoreItem that = (ScoreItem) o;
            return this.id == that.getId()
                    && this.actual.equals(that.getActual())
                    && this.expected.equals(that.getExpected())
                    && this.isActive == that.isActive();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= actual.hashCode();
        h *= 1000003;
        h ^= expected.hashCode();
        h *= 1000003;
        // Booleans hash as 1231 for true and 1237 for false, the values Boolean.hashCode uses, so
        // an active and an inactive item with otherwise equal fields get different hashes.
        h ^= isActive ? 1231 : 1237;
        return h;
    }

    @Override
    @com.google.gson.annotations.SerializedName("id")
    public int getId() {
        return id;
    }

    @Override
    @com.google.gson.annotations.SerializedName("is_active")
    public boolean isActive() {
        return isActive;
    }

    @Override
    public String toString() {
        return "EmployeeGoalSummary{id=" + id + ", actual=" + actual + ", expected=" + expected + ", isActive="
                + isActive + "}";
    }
}
