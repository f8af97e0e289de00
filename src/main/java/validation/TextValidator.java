package validation;

import android.content.Context;

/**
 * A user name or e-mail address: not empty and without spaces.
 */
public class TextValidator implements InputValidator {

    @Override
    public boolean validate(Context context, String text) {
        // matches must cover the whole text, hence the .* on each side of the whitespace.
        return !text.isEmpty() && !text.matches(".*\\s.*");
    }
}
