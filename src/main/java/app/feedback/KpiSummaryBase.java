/*
 * Immutable value base for KpiItem holding an id, a graph type, a name and a value, with equals,
 * hashCode and toString built from all four. The constructor refuses null strings, which lets
 * equals and hashCode dereference name and value without null checks.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

abstract class KpiSummaryBase extends KpiItem {

    private final int id;
    private final int graphType;
    private final String name;
    private final String value;

    KpiSummaryBase(int id, int graphType, String name, String value) {
        this.id = id;
        this.graphType = graphType;
        // name is checked before value, and the first null throws a NullPointerException that
        // names that field.
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    @Override
    @SerializedName("graph_type")
    public int graphType() {
        return graphType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any KpiItem counts as equal when all four accessors match, so an instance of another
        // KpiItem subclass can equal this one.
        if (o instanceof KpiItem) {
            KpiItem that = (KpiItem) o;
            return (this.id == that.id())
                    && (this.graphType == that.graphType())
                    && (this.name.equals(that.name()))
                    && (this.value.equals(that.value()));
        }
        return false;
    }

    @Override
    @SerializedName("id")
    public int id() {
        return id;
    }

    @Override
    @SerializedName("name")
    public String name() {
        return name;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing, in the same field
        // order as equals, so objects that are equal always get the same hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= id;
        h$ *= 1000003;
        h$ ^= graphType;
        h$ *= 1000003;
        h$ ^= name.hashCode();
        h$ *= 1000003;
        h$ ^= value.hashCode();
        return h$;
    }

    @Override
    @SerializedName("value")
    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return "KpiSummary{"
                + "id=" + id + ", "
                + "graphType=" + graphType + ", "
                + "name=" + name + ", "
                + "value=" + value
                + "}";
    }

}
