// Stand-in for the Instabug SDK's InstabugSDKLogger (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// anr/, comments/, screenshot/ and services/.
package com.instabug.library.util;

import android.util.Log;

/**
 * The SDK's log, written to android.util.Log; the tag is the given String, or the simple class
 * name of the given object.
 */
public final class InstabugSDKLogger {

    private InstabugSDKLogger() {
    }

    public static void d(Object tag, String message) {
        Log.d(tagOf(tag), String.valueOf(message));
    }

    public static void w(Object tag, String message) {
        Log.w(tagOf(tag), String.valueOf(message));
    }

    public static void e(Object tag, String message) {
        Log.e(tagOf(tag), String.valueOf(message));
    }

    public static void e(Object tag, String message, Throwable throwable) {
        Log.e(tagOf(tag), String.valueOf(message), throwable);
    }

    public static void addVerboseLog(Object tag, String message) {
        Log.v(tagOf(tag), String.valueOf(message));
    }

    private static String tagOf(Object tag) {
        if (tag instanceof String) return (String) tag;
        String name = tag.getClass().getSimpleName();
        // Anonymous classes have no simple name.
        return name.isEmpty() ? tag.getClass().getName() : name;
    }
}
