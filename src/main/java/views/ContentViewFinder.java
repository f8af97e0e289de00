package views;

import android.app.Activity;
import android.view.View;

/**
 * Finds an activity's content view, the parent that snackbars are shown in.
 */
public final class ContentViewFinder {

    private ContentViewFinder() {
    }

    public static View find(Activity activity) {
        // The frame that holds the activity's layout. The other three methods run the same lookup.
        return activity.findViewById(android.R.id.content);
    }

    public static View findContentView(Activity activity) {
        return find(activity);
    }

    public static View getContentView(Activity activity) {
        return find(activity);
    }

    public static View get(Activity activity) {
        return find(activity);
    }
}
