package validation;

import android.content.Context;

/**
 * Accepts any text that is not empty.
 */
public class DefaultValidator implements InputValidator {

    @Override
    public boolean validate(Context context, String text) {
        // The text must not be null. Trimming is left to the caller.
        return !text.isEmpty();
    }
}
