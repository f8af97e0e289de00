package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.feedback.AuthToken;
import data.AccountStorage;

/**
 * Keeps the signed-in account's AuthToken in the app preferences, as JSON under the same key that
 * SessionManager.save(AuthToken) writes, so both stores read the one token.
 */
public class SessionManager2 implements AccountStorage {
    /**
     * Package-private so SessionManager reads and writes this same key; renaming it changes both
     * stores.
     */
    static final String KEY_AUTH_TOKEN = "auth_token";

    private final SharedPreferences preferences;
    private final Gson gson;

    /**
     * The context is part of the factory's signature only; everything is read from the given
     * preferences.
     */
    public SessionManager2(Context context, SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    /**
     * Null when no token has been stored, or after clear().
     */
    public AuthToken getAuthToken() {
        String json = preferences.getString(KEY_AUTH_TOKEN, null);
        return json != null ? gson.fromJson(json, AuthToken.class) : null;
    }

    /**
     * Written with the declared type, so Gson uses AuthToken's own adapter and not the generated
     * subclass.
     */
    public void saveAuthToken(AuthToken authToken) {
        preferences.edit().putString(KEY_AUTH_TOKEN, gson.toJson(authToken, AuthToken.class)).apply();
    }

    @Override
    public void clear() {
        // Only the token goes; the profile and flags SessionManager keeps stay, so isLoggedIn
        // turns false while getRequester still returns the profile.
        preferences.edit().remove(KEY_AUTH_TOKEN).apply();
    }
}
