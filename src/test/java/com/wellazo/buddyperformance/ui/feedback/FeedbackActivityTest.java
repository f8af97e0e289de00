/*
 * Tests the request-feedback screen. The first test sends a request about one competency to two
 * colleagues and checks both of their feed boxes. The second test checks that send stays dimmed
 * and inert until a colleague and a competency are both chosen, and that back with input on the
 * form asks before leaving. The FeedbackViews helpers do the searching, tapping and text matching.
 */
package com.wellazo.buddyperformance.ui.feedback;

import static com.wellazo.buddyperformance.AppTestSupport.text;
import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.chooseFeedback;
import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.feedLists;
import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.pickColleague;
import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.shows;
import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.tapCompetency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * The send state is read from the alpha of the toolbar's right image: 1 when sending is
     * possible, 0.3 when dimmed, as the asserts below expect.
     */
    private static float sendAlpha(FeedbackActivity screen) {
        return screen.findViewById(R.id.image_toolbar_right).getAlpha();
    }

    @Test
    public void requestReachesEveryChosenColleaguesFeedBox() {
        DashboardActivity home = app.openDashboard("alice@example.com", "alice-pass-1");
        // The screen is opened with the intent the dashboard started after the Feedback dialog's
        // request choice.
        FeedbackActivity screen = AppTestSupport.launch(FeedbackActivity.class,
                chooseFeedback(home, R.id.button_request_feedback));

        // pickColleague waits until the search "bru" leaves exactly one row, and that row must
        // read "Bruno Keller".
        pickColleague(screen, R.id.view_chip_employee, "bru", "Bruno Keller");
        ((EditText) screen.findViewById(R.id.edit_what_about)).setText("Q3 demo");
        tapCompetency(screen, "Teamwork");
        // The search stays open after a competency is chosen, for more colleagues; a tap on the
        // field keeps the colleagues chosen so far.
        screen.findViewById(R.id.view_chip_employee).performClick();
        pickColleague(screen, R.id.view_chip_employee, "femi", "Femi Adeyemi");
        // Bruno's chip is still there after Femi's is added.
        assertTrue(shows(screen.findViewById(R.id.view_chip_employee), "Bruno Keller"));
        assertEquals(1f, sendAlpha(screen), 0f);

        // performClick returns true only when a click listener ran, unlike the dimmed send below.
        assertTrue(screen.findViewById(R.id.layout_right).performClick());
        AppTestSupport.waitFor(() -> shows(screen.getWindow().getDecorView(), "Your feedback request has been sent."));
        // After the confirmation the screen goes back to the dashboard.
        assertEquals(DashboardActivity.class.getName(),
                AppTestSupport.nextStarted(screen).getComponent().getClassName());

        // Each colleague signs in in turn, and each feed must list a card with the subject "Q3
        // demo".
        for (String[] colleague : new String[][]{{"bruno@example.com", "bruno-pass-1"}, {"femi@example.com", "femi-pass-1"}}) {
            DashboardActivity feed = app.openDashboard(colleague[0], colleague[1]);
            AppTestSupport.waitFor(() -> feedLists(feed, "Q3 demo"));
            assertTrue(shows(feed.findViewById(R.id.recycler_feed_box), "Alice Moreau wants your feedback"));
        }
    }

    @Test
    public void sendingNeedsAColleagueAndACompetency() {
        // Signs in without a dashboard and opens the screen directly with its own intent.
        app.signIn("alice@example.com", "alice-pass-1");
        FeedbackActivity screen = AppTestSupport.launch(FeedbackActivity.class,
                FeedbackActivity.createIntent(RuntimeEnvironment.getApplication()));
        View send = screen.findViewById(R.id.layout_right);
        ((EditText) screen.findViewById(R.id.edit_what_about)).setText("Q3 demo");
        tapCompetency(screen, "Teamwork");
        // No colleague: the dimmed send does nothing.
        assertEquals(0.3f, sendAlpha(screen), 0f);
        // False here means no click listener ran, so the dimmed send has none.
        assertFalse(send.performClick());

        pickColleague(screen, R.id.view_chip_employee, "bru", "Bruno Keller");
        assertEquals(1f, sendAlpha(screen), 0f);
        // Choosing the competency again takes it back: nothing to ask about.
        tapCompetency(screen, "Teamwork");
        assertEquals(0.3f, sendAlpha(screen), 0f);
        assertFalse(send.performClick());
        // No request was started, so the progress view stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.root_progress_request_feedback).getVisibility());

        // With input on the form, leaving asks first.
        screen.onBackPressed();
        // Back with input leaves the screen open and shows the confirm dialog with the request
        // screen's alert text.
        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.FeedbackRequest_AlertView_Message),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }
}
