/*
 * Holds a person's full name, which is required, and an optional image URL, mapped to the JSON
 * keys full_name and image_url. Equality accepts any PersonSummary with the same name and either
 * the same URL or both URLs null, and hashCode folds the two fields the same way.
 */
package app.feedback;

import java.util.Objects;

abstract class EmployeeRequestee extends PersonSummary {

    private final String fullName;
    private final String imageUrl;

    EmployeeRequestee(String fullName, String imageUrl) {
        // Rejects a null name because equals and hashCode call methods on it directly.
        Objects.requireNonNull(fullName, "Null fullName");
        this.fullName = fullName;
        this.imageUrl = imageUrl;
    }

    @Override
    @com.google.gson.annotations.SerializedName("full_name")
    public String getFullName() {
        return fullName;
    }

    @Override
    @com.google.gson.annotations.SerializedName("image_url")
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersonSummary) {
            PersonSummary that = (PersonSummary) o;
            return this.fullName.equals(that.getFullName())
                    && (this.imageUrl == null ? that.getImageUrl() == null : this.imageUrl.equals(that.getImageUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= fullName.hashCode();
        h *= 1000003;
        // A missing URL contributes 0 to the hash, consistent with equals treating two null URLs
        // as equal.
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "EmployeeRequestee{fullName=" + fullName + ", imageUrl=" + imageUrl + "}";
    }
}
