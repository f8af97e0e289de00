package validation;

import android.content.Context;
import android.text.TextUtils;

/**
 * A code made of digits only.
 */
public class NumberValidator implements InputValidator {

    @Override
    public boolean validate(Context context, String text) {
        // isDigitsOnly is true for an empty text, hence the separate emptiness check.
        return !text.isEmpty() && TextUtils.isDigitsOnly(text);
    }
}
