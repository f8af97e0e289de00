package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * A tab listener for screens that react only to a newly selected tab; unselecting and reselecting
 * a tab change nothing.
 */
public abstract class SimpleTabSelectedListener implements TabLayout.OnTabSelectedListener {

    /**
     * Left empty; subclasses implement only onTabSelected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
