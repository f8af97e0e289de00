package fg;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows one tab's fragment at a time in a container. Each tab's fragment is made once, when the
 * tab is first shown; leaving the tab detaches it, so its view is made again, and its screen set up
 * again, each time the tab comes back, while the fragment itself keeps its fields.
 */
public class FragmentNavigator {

    /**
     * Supplies the fragments: one per position, from 0 to getTabCount() - 1.
     */
    public interface NavigatorListener {
        Fragment getFragment(int position);

        int getTabCount();
    }

    private static final String KEY_CURRENT_POSITION = "fragment_navigator_current_position";
    /**
     * Tab i's tag is this prefix plus i, e.g. tab 2 is fragment_navigator_tab_2; after a
     * recreation the tag is how the fragment is found again.
     */
    private static final String TAG_PREFIX = "fragment_navigator_tab_";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private NavigatorListener navigatorListener;
    private int currentPosition;

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Must be set before switchTab, which asks it for the tab count and fragments.
     */
    public void setNavigatorListener(NavigatorListener navigatorListener) {
        this.navigatorListener = navigatorListener;
    }

    /**
     * After a recreation the fragment manager has already put the fragments back, attached or
     * detached as they were; only the position shown last is read again.
     */
    public void initialize(int defaultPosition, Bundle savedInstanceState) {
        // The default is used when no state was saved or the key is absent.
        currentPosition = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_CURRENT_POSITION, defaultPosition)
                : defaultPosition;
    }

    public void switchTab(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every tab is visited, so in one transaction all but the chosen tab end up detached.
        for (int i = 0; i < navigatorListener.getTabCount(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
            if (i == position) {
                if (fragment == null) {
                    // getFragment is asked only the first time; later switches reuse the fragment
                    // found by its tag.
                    transaction.add(containerId, navigatorListener.getFragment(i), TAG_PREFIX + i);
                } else if (fragment.isDetached()) {
                    transaction.attach(fragment);
                }
            } else if (fragment != null && !fragment.isDetached()) {
                // Detach, not remove: the fragment stays in the manager with its fields, and only
                // its view goes.
                transaction.detach(fragment);
            }
        }
        // Committed at once, so a quick second switch finds the fragment this one added.
        transaction.commitNow();
        // Recorded only after the switch has been committed.
        currentPosition = position;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_POSITION, currentPosition);
    }
}
