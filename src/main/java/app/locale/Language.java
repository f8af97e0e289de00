/*
 * Lists the supported app languages, each with a short id, a display name and a region-tagged
 * code; toString returns the display name.
 */
package app.locale;

public enum Language {
    TR("tr", "Türkçe", "tr-TR"),
    EN("en", "English", "en-US");

    public String id;
    public String value;
    public String code;

    Language(String id, String value, String code) {
        this.id = id;
        this.value = value;
        this.code = code;
    }

    @Override
    public String toString() {
        return value;
    }
}
