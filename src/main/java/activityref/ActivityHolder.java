package activityref;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

/**
 * This class holds a weak reference to the current activity.
 */
public final class ActivityHolder {

    /**
     * Weak so holding the current activity does not keep it from being garbage collected after it
     * goes away.
     */
    private WeakReference<Activity> activityRef;

    public ActivityHolder() {

    }

    /**
     * Get the reference of the activity if the activity is alive
     *
     * @return activity object
     */
    public Activity getActivity() {
        // Null until setActivity is first called.
        if (activityRef == null) {
            return null;
        }

        Activity tempActivity = activityRef.get();
        // A finishing or destroyed activity is reported as null, so callers get either a usable
        // activity or nothing.
        if (isActivityAlive(tempActivity)) {
            return tempActivity;
        } else {
            return null;
        }
    }

    /**
     * Set the current activity as a weak reference
     *
     * @param activity
     */
    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Check if the activity is finishing or destroyed.
     *
     * @param activity
     * @return true if the activity is still available
     */
    private boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        // isDestroyed exists only from API 17, so older devices can check only isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isFinishing() && !activity.isDestroyed();
        } else {
            return !activity.isFinishing();
        }
    }
}
