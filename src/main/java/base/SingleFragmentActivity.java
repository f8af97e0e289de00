package base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellazo.buddyperformance.R;

/**
 * An injected activity that shows the one fragment createFragment makes. After a recreation the
 * fragment manager's own copy is kept instead of making a new one.
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    protected Fragment fragment;

    /**
     * Called only when the container holds no fragment, so never after a recreation, which keeps
     * the restored one.
     */
    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to provide R.id.fragment_container, which both the lookup and the add
        // below use.
        setContentView(R.layout.activity_base_fragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = fragmentManager.findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            fragment = createFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
