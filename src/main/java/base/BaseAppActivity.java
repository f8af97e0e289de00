package base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.wellazo.buddyperformance.util.LocaleUtils;

/**
 * Base of the activities the graph does not inject on their own: they run in the chosen language
 * and, like the splash screen, inject themselves if they need to.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // Same wrapping as in BaseActivity, applied before super so this activity's resources use
        // the chosen language.
        super.attachBaseContext(LocaleUtils.setLocale(newBase));
    }
}
