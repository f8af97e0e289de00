/*
 * Keeps string values in the private preferences file "buddy_pref" behind one lazily created
 * instance. getInstance builds that instance from BuddyApp's context on first use and hands the
 * same one out afterwards.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellazo.buddyperformance.BuddyApp;

/**
 * Small text values the screens keep between visits, in the app's preferences file.
 */
public final class PrefStore {
    private static PrefStore instance;

    private final SharedPreferences preferences;

    private PrefStore(Context context) {
        preferences = context.getSharedPreferences("buddy_pref", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads calling first at once cannot create two instances.
     */
    public static synchronized PrefStore getInstance() {
        if (instance == null) {
            instance = new PrefStore(BuddyApp.getContext());
        }
        return instance;
    }

    public void putString(String key, String value) {
        // apply changes the in-memory values at once and writes them to disk in the background, so
        // a read right after this sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
