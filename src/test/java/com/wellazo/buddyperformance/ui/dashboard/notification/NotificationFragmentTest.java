/*
 * Tests the notification tab for a manager with seeded notifications. It checks the unread badge,
 * newest-first order, relative times, and the different card colours of unread and read
 * notifications. It confirms that viewing the tab marks all notifications read on the server.
 * Tapping each kind of row opens a different target: a poll to answer, a badge dialog, or a
 * feedback detail screen. The tab pages and refreshes like the home feed, and a user with no
 * notifications sees the empty state with no badge.
 */
package com.wellazo.buddyperformance.ui.dashboard.notification;

import static com.wellazo.buddyperformance.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.DashboardTestSupport;
import com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail.NotificationDetailActivity;
import com.wellazo.buddyperformance.ui.dashboard.performance.badges.CompetencyBadgeDialogFragment;
import com.wellazo.buddyperformance.ui.dashboard.poll.answer.AnswerPollActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest extends DashboardTestSupport {
    /**
     * Opens the dashboard and switches to the notification tab; list loading is left to the
     * caller.
     */
    private DashboardActivity openTab(String email, String password) {
        DashboardActivity dashboard = app.openDashboard(email, password);
        dashboard.findViewById(R.id.layout_notification).performClick();
        return dashboard;
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void listsNewestFirstAndClearsTheUnreadCount() throws Exception {
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        TextView badge = dashboard.findViewById(R.id.text_badge_count);
        // The badge is filled asynchronously; 2 of the 3 seeded notifications are unread.
        AppTestSupport.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        dashboard.findViewById(R.id.layout_notification).performClick();
        RecyclerView list = list(dashboard, R.id.recycler_notification, 3);
        View poll = list.getChildAt(0);
        assertEquals("Elif Yilmaz asks you to answer \"Manager check-in\".", text(poll, R.id.text_notification));
        // The regex accepts any of 23, 24 or 25 hours rather than one exact value.
        assertTrue(text(poll, R.id.time_text).matches("2[345] hours ago"));
        assertEquals("You earned the Team Player badge.", text(list.getChildAt(1), R.id.text_notification));
        assertEquals("1 week ago", text(list.getChildAt(1), R.id.time_text));
        View read = list.getChildAt(2);
        assertEquals("Bruno Keller gave you feedback.", text(read, R.id.text_notification));
        // Unread cards use the lavender colour and the read card does not. The first row is unread
        // and the third is read.
        int unread = ContextCompat.getColor(dashboard, R.color.lavender);
        assertEquals(unread, ((CardView) poll).getCardBackgroundColor().getDefaultColor());
        assertNotEquals(unread, ((CardView) read).getCardBackgroundColor().getDefaultColor());
        assertEquals(View.GONE, dashboard.findViewById(R.id.layout_empty_notification).getVisibility());

        // Seen: all are marked read on the server, and the count goes.
        AppTestSupport.waitFor(() -> badge.getVisibility() == View.GONE);
        // The server count body is the JSON string "0", so the whole "code body" text reads 200
        // "0".
        assertEquals("200 \"0\"", get(app, appToken(),
                "api/notifications/count?employee_id=1"));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void tappingOpensWhatItPointsAt() {
        DashboardActivity dashboard = openTab("alice@example.com", "alice-pass-1");
        RecyclerView list = list(dashboard, R.id.recycler_notification, 3);
        list.getChildAt(0).performClick();
        Intent poll = AppTestSupport.nextStarted(dashboard);
        assertEquals(AnswerPollActivity.class.getName(), poll.getComponent().getClassName());
        // getIntExtra falls back to 0, so a positive value shows that a poll id was passed.
        assertTrue(poll.getIntExtra("poll_id", 0) > 0);

        list.getChildAt(1).performClick();
        // The badge dialog lives in the child fragment manager of the fragment in
        // layout_container, not in the activity's own manager.
        FragmentManager dialogs = dashboard.getSupportFragmentManager()
                .findFragmentById(R.id.layout_container).getChildFragmentManager();
        AppTestSupport.waitFor(() -> !dialogs.getFragments().isEmpty());
        assertTrue(dialogs.getFragments().get(0) instanceof CompetencyBadgeDialogFragment);

        // The detail of the feedback Bruno gave on Alice's request: her toolbar and his answer.
        list.getChildAt(2).performClick();
        Activity detail = AppTestSupport.launch(NotificationDetailActivity.class, AppTestSupport.nextStarted(dashboard));
        RecyclerView feedbacks = detail.findViewById(R.id.recycler_competency);
        // The detail holds exactly one feedback row, with the competency and the note that was
        // given.
        AppTestSupport.waitFor(() -> feedbacks.getChildCount() == 1);
        assertEquals("Teamwork", text(feedbacks.getChildAt(0), R.id.text_competency));
        assertEquals("Always ready to help.", text(feedbacks.getChildAt(0), R.id.text_note));
        // The detail's toolbar shows the requester's name.
        assertEquals("Alice Moreau", text(detail.getWindow().getDecorView(), R.id.text_person_name));
        detail.findViewById(R.id.layout_left).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void pagesOnScrollingAndReloadsOnPull() throws Exception {
        // 3 seeded + 12 new = 15 notifications. Newest first, the top row is the last request
        // created, "Request 11", since the loop counts from 0 to 11.
        askAliceForFeedback(app, 12);
        DashboardActivity dashboard = openTab("alice@example.com", "alice-pass-1");
        // Ten of the fifteen notifications, newest first, and the loading row.
        RecyclerView list = list(dashboard, R.id.recycler_notification, 11);
        assertEquals("Bruno Keller asks you for feedback on \"Request 11\".", text(list.getChildAt(0), R.id.text_notification));
        // Position 10 is the loading row. Reaching it loads the short second page of 5, which ends
        // paging: 10 + 5 = 15 with no loading row.
        list.scrollToPosition(10);
        list(dashboard, R.id.recycler_notification, 15);

        SwipeRefreshLayout swipe = dashboard.findViewById(R.id.swipe_refresh_notification);
        // The refresh resets to the first page, so the list is back to 10 plus the loading row.
        pull(swipe);
        assertTrue(swipe.isRefreshing());
        AppTestSupport.waitFor(() -> !swipe.isRefreshing());
        list(dashboard, R.id.recycler_notification, 11);
    }

    @Test
    public void noNotificationsShowsTheEmptyState() {
        DashboardActivity dashboard = openTab("elif@example.com", "elif-pass-1");
        View empty = dashboard.findViewById(R.id.layout_empty_notification);
        AppTestSupport.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) dashboard.findViewById(R.id.recycler_notification)).getAdapter().getItemCount());
        // With no notifications, the unread badge stays hidden.
        assertEquals(View.GONE, dashboard.findViewById(R.id.text_badge_count).getVisibility());
    }
}
