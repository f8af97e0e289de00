package base;

import android.content.Context;
import android.os.Bundle;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.util.LocaleUtils;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of the injected activities. The graph injects them in onCreate, they run in the chosen
 * language, and the views a subclass binds into unbinder are released in onDestroy.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {

    protected Unbinder unbinder;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the context before super stores it, so resources resolve in the
        // chosen language from the start.
        super.attachBaseContext(LocaleUtils.setLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readSelectedTab();
    }

    /**
     * Reads what the launching intent carries; runs after injection and before the subclass's own
     * onCreate work.
     */
    public void readSelectedTab() {
    }

    @Override
    protected void onDestroy() {
        // Null when the subclass bound nothing. It is cleared after unbinding so the bound views
        // are not held past destruction.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
