package te;

import xe.BadgeListener;

/**
 * The dashboard as its navigation bar and its badge loader see it.
 */
public interface DashboardView extends BadgeListener {
    /**
     * Tab positions are one-based: 1 home, 2 performance, 3 notifications, 4 polls or
     * competencies.
     */
    void onTabSelected(int tabPosition);
}
