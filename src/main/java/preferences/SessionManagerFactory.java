/*
 * Builds the user session store, SessionManager, for Dagger. get() resolves the application,
 * SharedPreferences and Gson providers and hands the values to the static newSessionManager.
 */
package preferences;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionManager;

/**
 * Dagger factory for the user session store; every get() builds a new instance, so the component
 * memoizes it.
 */
public final class SessionManagerFactory implements Factory<SessionManager> {
    private final Provider<Application> applicationProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<Gson> gsonProvider;

    public SessionManagerFactory(Provider<Application> applicationp, Provider<SharedPreferences> preferencesp,
            Provider<Gson> gsonp) {
        this.applicationProvider = applicationp;
        this.preferencesProvider = preferencesp;
        this.gsonProvider = gsonp;
    }

    public static preferences.SessionManagerFactory create(Provider<Application> applicationp,
            Provider<SharedPreferences> preferencesp, Provider<Gson> gsonp) {
        return new preferences.SessionManagerFactory(applicationp, preferencesp, gsonp);
    }

    /**
     * SessionManager looks up the token under the auth token store's key in the preferences it is
     * given. The login state it reports therefore matches that store only when both factories are
     * fed the same SharedPreferences.
     */
    public static SessionManager newSessionManager(Application application, SharedPreferences preferences, Gson gson) {
        return new SessionManager(application, preferences, gson);
    }

    @Override
    public SessionManager get() {
        return newSessionManager(applicationProvider.get(), preferencesProvider.get(), gsonProvider.get());
    }
}
