package validation;

import android.content.Context;

import com.wellazo.buddyperformance.R;

/**
 * A password at least as long as the minimum the server accepts.
 */
public class PasswordValidator implements InputValidator {

    @Override
    public boolean validate(Context context, String text) {
        // Only the length counts. The minimum comes from an integer resource.
        return text.length() >= context.getResources().getInteger(R.integer.min_password_length);
    }
}
