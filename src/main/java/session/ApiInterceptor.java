package session;

import android.content.SharedPreferences;

/**
 * Keeps the push device token that every request sends in its X-Device-Token header.
 */
public class ApiInterceptor {
    private static final String KEY_DEVICE_TOKEN = "device_token";

    private final SharedPreferences preferences;

    public ApiInterceptor(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Empty until the messaging service has reported a token, since a header value cannot be
     * null.
     */
    public String getDeviceToken() {
        return preferences.getString(KEY_DEVICE_TOKEN, "");
    }

    public void updateToken(String token) {
        // apply() writes to disk asynchronously; a read right after still sees the new token from
        // memory.
        preferences.edit().putString(KEY_DEVICE_TOKEN, token).apply();
    }
}
