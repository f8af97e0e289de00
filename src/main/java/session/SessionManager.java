package session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.feedback.AuthToken;
import app.feedback.Requester;
import responses.RouteInfo;

/**
 * The user session: the signed-in requester's profile and the login flags of the user's route,
 * kept as JSON and booleans in the app preferences. Every profile getter returns the same stored
 * requester.
 */
public class SessionManager {
    private static final String KEY_REQUESTER = "requester";
    private static final String KEY_PASSWORD_CHANGE_DISABLED = "password_change_disabled";
    private static final String KEY_PASSWORD_RECOVERY_DISABLED = "password_recovery_disabled";

    private final SharedPreferences preferences;
    private final Gson gson;

    /**
     * The context is part of the factory's signature only; everything is read from the given
     * preferences.
     */
    public SessionManager(Context context, SharedPreferences preferences, Gson gson) {
        this.preferences = preferences;
        this.gson = gson;
    }

    /**
     * True once a login has stored both a token and the requester's profile, until clear().
     */
    public boolean isLoggedIn() {
        // A token without a profile, as between storing the token and loading the profile, counts
        // as logged out.
        return preferences.contains(SessionManager2.KEY_AUTH_TOKEN) && preferences.contains(KEY_REQUESTER);
    }

    /**
     * Null when no profile has been stored yet.
     */
    public Requester getRequester() {
        String json = preferences.getString(KEY_REQUESTER, null);
        // Parsed anew on each call; changing the returned object changes nothing stored until
        // save(Requester).
        return json != null ? gson.fromJson(json, Requester.class) : null;
    }

    public Requester getUser() {
        return getRequester();
    }

    public Requester getCurrentUser() {
        return getRequester();
    }

    public Requester getSession() {
        return getRequester();
    }

    /**
     * Stores the token under the key SessionManager2 reads, so API calls carry it.
     */
    public void save(AuthToken authToken) {
        preferences.edit().putString(SessionManager2.KEY_AUTH_TOKEN, gson.toJson(authToken, AuthToken.class)).apply();
    }

    /**
     * Replaces the stored profile; written with the declared type so Requester's own adapter is
     * used.
     */
    public void save(Requester requester) {
        preferences.edit().putString(KEY_REQUESTER, gson.toJson(requester, Requester.class)).apply();
    }

    /**
     * Keeps the password flags of the route found for the user at the username step.
     */
    public void save(RouteInfo routeInfo) {
        // Both flags go in one edit, so they are committed together.
        preferences.edit()
                .putBoolean(KEY_PASSWORD_CHANGE_DISABLED, routeInfo.isPasswordChangeDisabled())
                .putBoolean(KEY_PASSWORD_RECOVERY_DISABLED, routeInfo.isPasswordRecoveryDisabled())
                .apply();
    }

    public boolean isPasswordChangeDisabled() {
        // False when no route has been saved, so the function stays available.
        return preferences.getBoolean(KEY_PASSWORD_CHANGE_DISABLED, false);
    }

    public boolean isPasswordRecoveryDisabled() {
        // False when no route has been saved, so recovery stays available.
        return preferences.getBoolean(KEY_PASSWORD_RECOVERY_DISABLED, false);
    }

    /**
     * Ends the session: the token, the profile and the route flags are removed.
     */
    public void clear() {
        // One edit, so the token and the profile are removed together and isLoggedIn turns false
        // at once.
        preferences.edit()
                .remove(SessionManager2.KEY_AUTH_TOKEN)
                .remove(KEY_REQUESTER)
                .remove(KEY_PASSWORD_CHANGE_DISABLED)
                .remove(KEY_PASSWORD_RECOVERY_DISABLED)
                .apply();
    }
}
