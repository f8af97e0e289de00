package helpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public final class FragmentTransactions {

    private FragmentTransactions() {
    }

    /**
     * Adds the fragment into the container view with the given id.
     */
    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        // commit() runs the add later, so the fragment is not found right after this returns.
        fragmentManager.beginTransaction()
                .add(containerId, fragment)
                .commit();
    }
}
