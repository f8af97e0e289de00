/*
 * Builds the auth token store, SessionManager2, for Dagger from the application, SharedPreferences
 * and Gson providers. get() resolves all three when it is called and passes them to the static
 * newSessionManager2, which the component can also call directly with values it already holds.
 */
package preferences;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.SessionManager2;

/**
 * Dagger factory for the auth token store; every get() builds a new instance, so the component
 * memoizes it.
 */
public final class SessionCleanerFactory implements Factory<SessionManager2> {
    private final Provider<Application> applicationProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * Only the providers are kept, so nothing is resolved until get() runs.
     */
    public SessionCleanerFactory(Provider<Application> applicationp, Provider<SharedPreferences> preferencesp,
            Provider<Gson> gsonp) {
        this.applicationProvider = applicationp;
        this.preferencesProvider = preferencesp;
        this.gsonProvider = gsonp;
    }

    public static preferences.SessionCleanerFactory create(Provider<Application> applicationp,
            Provider<SharedPreferences> preferencesp, Provider<Gson> gsonp) {
        return new preferences.SessionCleanerFactory(applicationp, preferencesp, gsonp);
    }

    public static SessionManager2 newSessionManager2(Application application, SharedPreferences preferences, Gson gson) {
        return new SessionManager2(application, preferences, gson);
    }

    @Override
    public SessionManager2 get() {
        // Java evaluates the arguments left to right, so the application provider is asked first,
        // and a failing provider ends the call before any store is built.
        return newSessionManager2(applicationProvider.get(), preferencesProvider.get(), gsonProvider.get());
    }
}
