/*
 * Immutable competency value with id, required name, optional description, category id and
 * optional category name, keyed in JSON by id, name, description, category_id and category_name.
 * equals and hashCode compare and mix all five fields, treating the two optional strings as equal
 * when both are null. The nested builder collects values in boxed or nullable fields so build can
 * tell which required ones were never set, and then creates a CompetencyImpl.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

abstract class IdentityInfoValue extends Competency {

    private final int id;
    private final String name;
    private final String description;
    private final int categoryId;
    private final String categoryName;

    /**
     * Only name is null-checked; description and categoryName may be null and the two ints accept
     * any value.
     */
    IdentityInfoValue(int id, String name, String description, int categoryId, String categoryName) {
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.description = description;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @SerializedName("category_id")
    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @SerializedName("category_name")
    @Override
    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Competency through its getters; name uses plain equals because it
        // is never null on this side.
        if (o instanceof Competency) {
            Competency that = (Competency) o;
            return (this.id == that.getId())
                    && (this.name.equals(that.getName()))
                    && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
                    && (this.categoryId == that.getCategoryId())
                    && (this.categoryName == null ? that.getCategoryName() == null : this.categoryName.equals(that.getCategoryName()));
        }
        return false;
    }

    @SerializedName("description")
    @Override
    public String getDescription() {
        return description;
    }

    @SerializedName("id")
    @Override
    public int getId() {
        return id;
    }

    /**
     * Same 1000003 multiply-and-XOR chain, with a null description or categoryName contributing 0.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= this.categoryId;
        h *= 1000003;
        h ^= (categoryName == null) ? 0 : this.categoryName.hashCode();
        return h;
    }

    @SerializedName("name")
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "IdentityInfo{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "categoryId=" + categoryId + ", "
                + "categoryName=" + categoryName
                + "}";
    }

    static class IdentityInfoBuilder extends Competency.IdentityInfoBuilderBase {
        /**
         * Boxed Integer rather than int so that null means never set; an explicit 0 counts as set.
         */
        private Integer id;
        private String name;
        private String description;
        private Integer categoryId;
        private String categoryName;

        @Override
        public Competency build() {
            // Collects every missing required property before failing. With only name set, the
            // message is "Missing required properties: id categoryId", each name led by a space.
            if (this.id == null || this.name == null || this.categoryId == null) {
                StringBuilder missing = new StringBuilder();
                if (this.id == null) {
                    missing.append(" id");
                }
                if (this.name == null) {
                    missing.append(" name");
                }
                if (this.categoryId == null) {
                    missing.append(" categoryId");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // description and categoryName are passed as they are, possibly null.
            return new CompetencyImpl(this.id, this.name, this.description, this.categoryId, this.categoryName);
        }

        @Override
        public IdentityInfoBuilderBase categoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        @Override
        public IdentityInfoBuilderBase categoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        @Override
        public IdentityInfoBuilderBase description(String description) {
            this.description = description;
            return this;
        }

        @Override
        public IdentityInfoBuilderBase id(int id) {
            this.id = id;
            return this;
        }

        /**
         * Rejects null at once instead of at build, so a null name never reaches the
         * missing-property report.
         */
        @Override
        public IdentityInfoBuilderBase name(String name) {
            if (name == null) {
                throw new NullPointerException("Null name");
            }
            this.name = name;
            return this;
        }
    }
}
