package startup;

import android.app.Activity;
import android.app.Service;

import com.wellazo.buddyperformance.BuddyApp;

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
     * Activities and services go through their application's injector; anything else through the
     * app's.
     */
    public static void inject(Object target) {
        if (target instanceof Activity) {
            AndroidInjection.inject((Activity) target);
        } else if (target instanceof Service) {
            AndroidInjection.inject((Service) target);
        } else {
            BuddyApp.getInstance().androidInjector().inject(target);
        }
    }
}
