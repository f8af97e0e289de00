package preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import session.ApiInterceptor;

/**
 * Dagger factory for the push device token store; every get() builds a new instance from the
 * preferences, so the component memoizes it.
 */
public final class FcmTokenFactory implements Factory<ApiInterceptor> {
    private final Provider<SharedPreferences> preferencesProvider;

    public FcmTokenFactory(Provider<SharedPreferences> preferencesp) {
        this.preferencesProvider = preferencesp;
    }

    public static preferences.FcmTokenFactory create(Provider<SharedPreferences> preferencesp) {
        return new preferences.FcmTokenFactory(preferencesp);
    }

    /**
     * Static so the component can build the store directly from preferences it already holds.
     */
    public static ApiInterceptor newApiInterceptor(SharedPreferences preferences) {
        return new ApiInterceptor(preferences);
    }

    @Override
    public ApiInterceptor get() {
        // A new store on every call, from freshly provided preferences.
        return newApiInterceptor(preferencesProvider.get());
    }
}
