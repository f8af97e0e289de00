/*
 * Immutable value base for IdentifiedType that pairs a string type with a string id, either of
 * which may be null. equals and hashCode treat both fields null-safely, and toString prints both.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

abstract class NotificationValue extends IdentifiedType {
    private final String type;
    private final String id;

    /**
     * No null checks here: either value may be null and is stored as given.
     */
    NotificationValue(String type, String id) {
        this.type = type;
        this.id = id;
    }

    @Override
    @SerializedName("id")
    public String getId() {
        return id;
    }

    @Override
    @SerializedName("type")
    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof IdentifiedType) {
            IdentifiedType that = (IdentifiedType)o;
            // Two nulls count as equal; a null and a non-null never do.
            return ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
                    && ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null field contributes 0 before the next multiply.
        h ^= (type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Notification{"
                + "type=" + type + ", "
                + "id=" + id
                + "}";
    }

}
