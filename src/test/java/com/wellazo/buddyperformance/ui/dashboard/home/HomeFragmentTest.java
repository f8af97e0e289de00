package com.wellazo.buddyperformance.ui.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.DashboardTestSupport;
import com.wellazo.buddyperformance.ui.dashboard.poll.answer.AnswerPollActivity;
import com.wellazo.buddyperformance.ui.givefeedback.GiveFeedbackActivity;
import com.wellazo.buddyperformance.view.flingswipe.SwipeFlingAdapterView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends DashboardTestSupport {
    /**
     * Waits for the number of rows (a loading row counts) and their layout.
     */
    private static RecyclerView feed(Activity dashboard, int rows) {
        RecyclerView feed = dashboard.findViewById(R.id.recycler_feed_box);
        AppTestSupport.waitFor(() -> feed.getAdapter().getItemCount() == rows);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return feed;
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void listsTheRequestsAddressedToTheUser() {
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        RecyclerView feed = feed(dashboard, 3);
        assertEquals(View.GONE, dashboard.findViewById(R.id.layout_empty_feed_box).getVisibility());
        View request = feed.getChildAt(0);
        assertEquals("Sprint review feedback", text(request, R.id.text_subject));
        assertEquals("Bruno Keller wants your feedback", text(request, R.id.statusTextView));
        assertEquals("Active", text(request, R.id.text_state_description));
        View poll = feed.getChildAt(1);
        assertEquals("Evaluate", text(poll, R.id.statusTextView));
        assertEquals("Elif Yilmaz asks you to answer", text(poll, R.id.requesterStatusTextView));
        assertEquals("Delayed", text(feed.getChildAt(2), R.id.text_state_description));

        // A poll opens for a result; an answered one reloads the feed.
        poll.performClick();
        Intent answer = AppTestSupport.nextStarted(dashboard);
        assertEquals(AnswerPollActivity.class.getName(), answer.getComponent().getClassName());
        shadowOf(dashboard).receiveResult(answer, Activity.RESULT_OK, null);
        assertTrue(((SwipeRefreshLayout) dashboard.findViewById(R.id.swipe_refresh_feed_box)).isRefreshing());
        feed(dashboard, 3);
    }

    @Test
    public void answeringARequestTakesItOutOfTheFeed() {
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        feed(dashboard, 3).getChildAt(0).performClick();
        Intent open = AppTestSupport.nextStarted(dashboard);
        assertEquals(GiveFeedbackActivity.class.getName(), open.getComponent().getClassName());

        // Both competency cards of "Sprint review feedback" liked, then the success confirmed.
        GiveFeedbackActivity giveFeedback = AppTestSupport.launch(GiveFeedbackActivity.class, open);
        SwipeFlingAdapterView cards = giveFeedback.findViewById(R.id.swipe_card);
        for (int left = 2; left > 0; left--) {
            int count = left;
            AppTestSupport.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == count);
            giveFeedback.findViewById(R.id.button_like).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.button_success) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_success).performClick();

        assertEquals("Manager check-in", text(feed(dashboard, 2).getChildAt(0), R.id.text_subject));
    }

    @Test
    public void pagesOnScrollingAndReloadsOnPull() throws Exception {
        askAliceForFeedback(app, 12);
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        // Ten of the fifteen requests and the loading row; the short second page is the last.
        feed(dashboard, 11).scrollToPosition(10);
        feed(dashboard, 15);

        SwipeRefreshLayout swipe = dashboard.findViewById(R.id.swipe_refresh_feed_box);
        pull(swipe);
        assertTrue(swipe.isRefreshing());
        AppTestSupport.waitFor(() -> !swipe.isRefreshing());
        feed(dashboard, 11);
    }

    @Test
    public void emptyFeedShowsItsEmptyState() {
        DashboardActivity dashboard = app.openDashboard("elif@example.com", "elif-pass-1");
        View empty = dashboard.findViewById(R.id.layout_empty_feed_box);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Nothing to show here yet.", text(empty, R.id.text_empty_feed_box));
        assertEquals(0, ((RecyclerView) dashboard.findViewById(R.id.recycler_feed_box)).getAdapter().getItemCount());
    }
}
