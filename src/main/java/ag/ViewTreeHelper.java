package ag;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Static helpers for view tree listeners; the private constructor keeps it from being
 * instantiated.
 */
public final class ViewTreeHelper {

    private ViewTreeHelper() {
    }

    /**
     * Lets a one-shot layout listener remove itself from the view it was added to.
     */
    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Must get the observer from the same view the listener was added to.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
