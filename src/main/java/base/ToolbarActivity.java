package base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellazo.buddyperformance.R;

/**
 * An activity outside the graph that shows the one fragment createFragment makes; the fragment
 * brings its own toolbar.
 */
public abstract class ToolbarActivity extends BaseAppActivity {

    protected Fragment fragment;

    /**
     * Runs only when nothing was restored into the container, so a recreation keeps the old
     * fragment.
     */
    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looked up first because after a recreation the manager has already put the saved
        // fragment back.
        fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = createFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
