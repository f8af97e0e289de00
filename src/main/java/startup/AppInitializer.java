package startup;

import android.app.Activity;
import android.app.Service;

import dagger.android.AndroidInjection;

/**
 * Injects the screens and services that are not injected by a Dagger base class; they call it
 * themselves before super.onCreate.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void initialize(Object target) {
        inject(target);
    }

    /**
     * Activities and services go through their application's injector.
     */
    public static void inject(Object target) {
        if (target instanceof Activity) {
            AndroidInjection.inject((Activity) target);
        } else {
            // Any target that is not an Activity is cast to Service; other objects throw
            // ClassCastException.
            AndroidInjection.inject((Service) target);
        }
    }
}
