package xf;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Ends subscriptions that may not have been made yet.
 */
public final class DisposableUtils {

    private DisposableUtils() {
    }

    /**
     * A disposed CompositeDisposable drops anything added to it later, so it cannot be reused.
     */
    public static void dispose(Disposable disposable) {
        // Null is allowed, and an already disposed subscription is left alone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Ends the current subscriptions and keeps the container usable.
     */
    public static void clear(CompositeDisposable disposables) {
        if (disposables != null) {
            // clear, not dispose, so subscriptions added later still run.
            disposables.clear();
        }
    }
}
