/*
 * Builds long-duration snackbars tied to a view and returns them unshown, so callers may add an
 * action before calling show. error, success and info each tint the background with their own
 * colour resource through colored. The show-prefixed methods only forward to those builders and do
 * not call show themselves.
 */
package util;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.wellazo.buddyperformance.R;

/**
 * Builds the app's snackbars; the caller shows them. Errors, successes and notices each have their
 * own background colour, plain messages keep the default one.
 */
public final class Snackbars {

    private Snackbars() {
    }

    public static Snackbar make(View view, String message) {
        return Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    }

    public static Snackbar showMessage(View view, String message) {
        return make(view, message);
    }

    /**
     * Each coloured variant differs only in the colour resource it passes to colored.
     */
    public static Snackbar error(View view, String message) {
        return colored(view, message, R.color.snack_bar_alert);
    }

    public static Snackbar showError(View view, String message) {
        return error(view, message);
    }

    public static Snackbar success(View view, String message) {
        return colored(view, message, R.color.snack_bar_confirm);
    }

    public static Snackbar showSuccess(View view, String message) {
        return success(view, message);
    }

    public static Snackbar info(View view, String message) {
        return colored(view, message, R.color.snack_bar_info);
    }

    public static Snackbar showInfo(View view, String message) {
        return info(view, message);
    }

    /**
     * The colour resource is resolved with the view's own context, so the tint follows that
     * context's theme and configuration.
     */
    private static Snackbar colored(View view, String message, int colorRes) {
        Snackbar snackbar = make(view, message);
        snackbar.setBackgroundTint(ContextCompat.getColor(view.getContext(), colorRes));
        return snackbar;
    }
}
