/*
 * Holds a link's URL and optional title as an immutable value with equality, hash and string form;
 * as an abstract Parcelable it leaves writeToParcel and describeContents to its subclasses.
 */
package app.feedback;

import android.os.Parcelable;

/**
 * Value base of a link: a required URL and an optional title.
 */
abstract class AutoValue_Link implements Parcelable {
    private final String url;
    private final String title;

    AutoValue_Link(String url, String title) {
        // Rejecting a null URL here lets equals and hashCode call url methods without null checks.
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only other AutoValue_Link instances can be equal, and the title may be null on both
        // sides.
        if (o instanceof AutoValue_Link) {
            AutoValue_Link that = (AutoValue_Link) o;
            return this.url.equals(that.getUrl())
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Link{url=" + url + ", title=" + title + "}";
    }
}
