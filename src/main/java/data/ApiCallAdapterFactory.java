package data;

import android.content.SharedPreferences;

import responses.RouteInfo;

/**
 * The server addresses the app talks to. Until a route has been stored they come from the
 * buddy.api.url setting (a system property), so a run or test points the app at its own server.
 */
public class ApiCallAdapterFactory {
    private static final String API_URL_PROPERTY = "buddy.api.url";
    private static final String DEFAULT_API_URL = "http://localhost:8080/";
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_DOMAIN_URL = "domain_url";

    private final SharedPreferences preferences;

    public ApiCallAdapterFactory(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getBaseUrl() {
        // A stored base URL wins. The property is read on each call, so changing it takes effect
        // until a route is saved.
        return preferences.getString(KEY_BASE_URL, System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL));
    }

    /**
     * The address registered as the "api_domain_url" domain; the base URL until a route gives one.
     */
    public String getDomainUrl() {
        // Falls back through getBaseUrl, so with no route stored both addresses are the same.
        return preferences.getString(KEY_DOMAIN_URL, getBaseUrl());
    }

    /**
     * Stores the addresses of the route found at the username step; an address the route leaves
     * out keeps its current value.
     */
    public void save(RouteInfo routeInfo) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null address is skipped, not stored, so it cannot wipe one saved from an earlier
        // route.
        if (routeInfo.getBaseUrl() != null) {
            editor.putString(KEY_BASE_URL, routeInfo.getBaseUrl());
        }
        if (routeInfo.getDomainUrl() != null) {
            editor.putString(KEY_DOMAIN_URL, routeInfo.getDomainUrl());
        }
        // apply() writes to disk in the background; this preferences object returns the new values
        // at once.
        editor.apply();
    }

    /**
     * Forgets the stored route, so both addresses fall back to the setting.
     */
    public void clear() {
        preferences.edit().remove(KEY_BASE_URL).remove(KEY_DOMAIN_URL).apply();
    }
}
