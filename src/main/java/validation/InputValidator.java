package validation;

import android.content.Context;

/**
 * Decides whether the trimmed text of an on-board input may be submitted.
 */
public interface InputValidator {
    /**
     * The context lets a validator read resources, such as a minimum length.
     */
    boolean validate(Context context, String text);
}
