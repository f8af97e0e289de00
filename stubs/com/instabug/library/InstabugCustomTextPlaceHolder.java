// Stand-in for the Instabug SDK's InstabugCustomTextPlaceHolder (the SDK is not used: the files
// that carry its parts call internals of one build that no published artifact matches), written
// from the calls in bugreport/.
package com.instabug.library;

import java.util.EnumMap;
import java.util.Map;

/**
 * Texts the host puts in place of the SDK's own, by key.
 */
public class InstabugCustomTextPlaceHolder {

    /**
     * Holds only three of the SDK's keys.
     */
    public enum Key {
        COMMENT_FIELD_HINT_FOR_BUG_REPORT,
        BUG_REPORT_HEADER,
        REPORT_BUG
    }

    private final Map<Key, String> texts = new EnumMap<>(Key.class);

    public void set(Key key, String text) {
        texts.put(key, text);
    }

    public String get(Key key) {
        return texts.get(key);
    }
}
