package xf;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Null, empty and whitespace-only text all count as empty.
     */
    public static boolean isEmpty(CharSequence text) {
        // String.trim strips only characters up to U+0020, so a non-breaking space still counts as
        // text.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }
}
