/*
 * Tests the home tab's feed box through three users' data. A manager sees the requests and polls
 * addressed to them, with their texts and states. The feed pages on scrolling and goes back to its
 * first page on a pull. A user with nothing addressed to them sees the empty state. The list
 * helper waits for the adapter count, and a loading row counts as one item.
 */
package com.wellazo.buddyperformance.ui.dashboard.home;

import static com.wellazo.buddyperformance.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.DashboardTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends DashboardTestSupport {
    /**
     * The 1600dp-tall screen lets all rows be laid out, so getChildAt reaches each of them.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void listsTheRequestsAddressedToTheUser() {
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        // Three items: a feedback request, a poll, and a delayed item.
        RecyclerView feed = list(dashboard, R.id.recycler_feed_box, 3);
        assertEquals(View.GONE, dashboard.findViewById(R.id.layout_empty_feed_box).getVisibility());
        View request = feed.getChildAt(0);
        assertEquals("Sprint review feedback", text(request, R.id.text_subject));
        assertEquals("Bruno Keller wants your feedback", text(request, R.id.statusTextView));
        assertEquals("Active", text(request, R.id.text_state_description));
        View poll = feed.getChildAt(1);
        assertEquals("Evaluate", text(poll, R.id.statusTextView));
        assertEquals("Elif Yilmaz asks you to answer", text(poll, R.id.requesterStatusTextView));
        assertEquals("Delayed", text(feed.getChildAt(2), R.id.text_state_description));
    }

    @Test
    public void pagesOnScrollingAndReloadsOnPull() throws Exception {
        // With 3 seeded items plus 12 new requests there are 15 in total. The first page shows 10
        // plus the loading row, 11 items.
        askAliceForFeedback(app, 12);
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        // Ten of the fifteen requests and the loading row; the short second page is the last.
        list(dashboard, R.id.recycler_feed_box, 11).scrollToPosition(10);
        // Scrolling to position 10, the loading row, fetches page 2. It holds 5 items, short of
        // 10, so paging ends and the loading row goes: 10 + 5 = 15.
        list(dashboard, R.id.recycler_feed_box, 15);

        SwipeRefreshLayout swipe = dashboard.findViewById(R.id.swipe_refresh_feed_box);
        // `pull` calls the layout's refresh listener directly. The spinner is on at once, and the
        // reload drops back to the first page: 11 items again.
        pull(swipe);
        assertTrue(swipe.isRefreshing());
        AppTestSupport.waitFor(() -> !swipe.isRefreshing());
        list(dashboard, R.id.recycler_feed_box, 11);
    }

    @Test
    public void emptyFeedShowsItsEmptyState() {
        DashboardActivity dashboard = app.openDashboard("elif@example.com", "elif-pass-1");
        View empty = dashboard.findViewById(R.id.layout_empty_feed_box);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Nothing to show here yet.", text(empty, R.id.text_empty_feed_box));
        // With the empty state shown, the adapter holds no items at all, not even a loading row.
        assertEquals(0, ((RecyclerView) dashboard.findViewById(R.id.recycler_feed_box)).getAdapter().getItemCount());
    }
}
