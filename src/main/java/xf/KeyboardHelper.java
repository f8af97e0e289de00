package xf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import utils.KeyboardUtils;

public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    public static void hide(Activity activity, View view) {
        KeyboardUtils.hideKeyboard(activity, view);
    }

    /**
     * Closes the keyboard of whatever has the focus in the activity.
     */
    public static void hideKeyboard(Activity activity) {
        // A null view makes KeyboardUtils fall back to the focused view, and it does nothing when
        // there is none.
        KeyboardUtils.hideKeyboard(activity, null);
    }

    /**
     * Opens the keyboard for a view that has just taken the focus.
     */
    public static void prepareInput(Context context) {
        // This toggles rather than shows, so calling it while the keyboard is open closes it.
        inputMethods(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void showKeyboard(Context context, View view) {
        // The view takes the focus first, because the keyboard is shown only for the focused view.
        view.requestFocus();
        inputMethods(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private static InputMethodManager inputMethods(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
