/*
 * Concrete field storage behind the abstract Competency accessors. The constructor keeps id,
 * category id, name, description and category name, rejecting only a null name, and the getters
 * return those values unchanged. Equality, hashing and toString cover all five fields, so two
 * competencies are interchangeable in sets and maps only when every field matches.
 */
package app.feedback;

import java.util.Objects;

abstract class Competency2 extends Competency {

    private final int id;
    private final int categoryId;
    private final String name;
    private final String description;
    private final String categoryName;

    Competency2(int id, int categoryId, String name, String description, String categoryName) {
        this.id = id;
        this.categoryId = categoryId;
        // Name is the one required field because equals and hashCode call methods on it without a
        // null check, while description and categoryName may stay null.
        Objects.requireNonNull(name, "Null name");
        this.name = name;
        this.description = description;
        this.categoryName = categoryName;
    }

    @Override
    @e6.c_2("category_id")
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    @e6.c_2("category_name")
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    @e6.c_2("description")
    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Competency, not only this subclass, and compares through its getters, so an
        // instance of another subclass with equal fields compares equal.
        if (o instanceof Competency) {
            Competency that = (Competency) o;
            return this.id == that.getId()
                    && this.categoryId == that.getCategoryId()
                    && this.name.equals(that.getName())
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.categoryName == null ? that.getCategoryName() == null : this.categoryName.equals(that.getCategoryName()));
        }
        return false;
    }

    @Override
    @e6.c_2("id")
    public int getId() {
        return id;
    }

    @Override
    @e6.c_2("name")
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with a null
        // string counting as 0, which matches the null handling in equals.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= categoryId;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (categoryName == null) ? 0 : categoryName.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Competency{id=" + id + ", categoryId=" + categoryId + ", name=" + name + ", description=" + description
                + ", categoryName=" + categoryName + "}";
    }
}
