package utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Closes the soft keyboard opened for the given view, or for the activity's focused view when
     * no view is given.
     */
    public static void hideKeyboard(Activity activity, View view) {
        View target = view != null ? view : activity.getCurrentFocus();
        // With no view given and nothing focused, there is no window token to close the keyboard
        // for.
        if (target == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // No hide flags, so closing does not depend on how the keyboard was opened.
        manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
