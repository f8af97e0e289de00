package preferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;
import data.ApiCallAdapterFactory;

/**
 * Dagger factory for the server address store; every get() builds a new instance from the
 * preferences, so the component memoizes it.
 */
public final class ApiCallAdapterFactoryFactory implements Factory<ApiCallAdapterFactory> {
    private final Provider<SharedPreferences> preferencesProvider;

    public ApiCallAdapterFactoryFactory(Provider<SharedPreferences> preferencesp) {
        this.preferencesProvider = preferencesp;
    }

    public static preferences.ApiCallAdapterFactoryFactory create(Provider<SharedPreferences> preferencesp) {
        return new preferences.ApiCallAdapterFactoryFactory(preferencesp);
    }

    /**
     * Static so the component can build the store directly from preferences it already holds.
     */
    public static ApiCallAdapterFactory newApiCallAdapterFactory(SharedPreferences preferences) {
        return new ApiCallAdapterFactory(preferences);
    }

    @Override
    public ApiCallAdapterFactory get() {
        // The preferences are fetched on every call, so each get() yields a separate store.
        return newApiCallAdapterFactory(preferencesProvider.get());
    }
}
