/*
 * Robolectric tests for answering a feedback request with swipe cards in GiveFeedbackActivity. The
 * first test reads the requester's Teamwork percentage, opens the request from the responder's
 * feed box and likes one card. It then passes the other card with a required note and checks that
 * the request leaves both the server feed and the home feed and that the percentage changed. The
 * second stops the server after the cards load and expects the generic error message when the
 * first answer is sent.
 */
package com.wellazo.buddyperformance.ui.givefeedback;

import static com.wellazo.buddyperformance.AppTestSupport.all;
import static com.wellazo.buddyperformance.ui.dashboard.DashboardTestSupport.appToken;
import static com.wellazo.buddyperformance.ui.dashboard.DashboardTestSupport.get;
import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.feedLists;
import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.percent;
import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.feedback.FeedbackActivity;
import com.wellazo.buddyperformance.ui.onboard.Screen;
import com.wellazo.buddyperformance.view.flingswipe.SwipeFlingAdapterView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GiveFeedbackActivityTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** How far Bruno is in his Teamwork level, as his request screen shows him. */
    private String brunosTeamwork() {
        // Signing in here switches the current user, so callers must read this before opening the
        // responder's dashboard.
        app.signIn("bruno@example.com", "bruno-pass-1");
        FeedbackActivity screen = AppTestSupport.launch(FeedbackActivity.class,
                FeedbackActivity.createIntent(RuntimeEnvironment.getApplication()));
        return percent(screen, "Teamwork");
    }

    /** The dialog showing with the given button. */
    private static Dialog dialogWith(int button) {
        // ShadowDialog tracks only the most recent dialog; requiring the given button tells the
        // note dialog apart from the success dialog.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(button) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Alice opens Bruno's request from her feed box and waits for its two cards. */
    private GiveFeedbackActivity openBrunosRequest(DashboardActivity home) {
        AppTestSupport.waitFor(() -> feedLists(home, "Sprint review feedback"));
        // Clicks the first employee card in the feed box, so the request must be listed first; its
        // two cards are the two asked-about skills.
        all(home.findViewById(R.id.recycler_feed_box), R.id.card_employee).get(0).performClick();
        GiveFeedbackActivity screen = AppTestSupport.launch(GiveFeedbackActivity.class, AppTestSupport.nextStarted(home));
        SwipeFlingAdapterView cards = screen.findViewById(R.id.swipe_card);
        AppTestSupport.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2);
        return screen;
    }

    @Test
    public void answeringARequestFromTheFeedBoxReachesTheRequester() throws Exception {
        // Seeded: Bruno asked Alice about his Teamwork and Communication.
        String before = brunosTeamwork();
        // Opened after reading the percentage, because that read signs in as the requester.
        DashboardActivity home = app.openDashboard("alice@example.com", "alice-pass-1");
        GiveFeedbackActivity screen = openBrunosRequest(home);
        SwipeFlingAdapterView cards = screen.findViewById(R.id.swipe_card);
        View window = screen.getWindow().getDecorView();
        assertTrue(shows(window, "Sprint review feedback") && shows(window, "Bruno Keller"));
        assertTrue(shows(cards.getSelectedView(), "Teamwork"));

        // Liking sends the first answer and removes its card, leaving one.
        screen.findViewById(R.id.button_like).performClick();
        AppTestSupport.waitFor(() -> cards.getAdapter().getCount() == 1);
        // A pass needs a note here: without one the card comes back and the note is asked for.
        screen.findViewById(R.id.button_pass).performClick();
        Dialog note = dialogWith(R.id.button_continue);
        note.findViewById(R.id.button_continue).performClick();
        // Continuing without text shows the error and keeps the passed card, so the count stays 1.
        assertEquals(View.VISIBLE, note.findViewById(R.id.text_error).getVisibility());
        assertEquals(1, cards.getAdapter().getCount());
        ((EditText) note.findViewById(R.id.edit_comment)).setText("Shares the plan earlier, please.");
        note.findViewById(R.id.button_continue).performClick();

        // The success dialog appears once both cards are answered.
        Dialog done = dialogWith(R.id.button_success);
        // The answers go out as the cards leave; the server closes the request once both arrive.
        AppTestSupport.waitFor(() -> !get(app, appToken(), "api/feed-box").contains("Sprint review feedback"));
        done.findViewById(R.id.button_success).performClick();
        // The success button finishes this screen and starts the dashboard.
        assertTrue(screen.isFinishing());
        assertEquals(DashboardActivity.class.getName(), AppTestSupport.nextStarted(screen).getComponent().getClassName());
        // FeedbackSubmittedEvent reloads the home feed, which no longer holds the answered request.
        AppTestSupport.waitFor(() -> !feedLists(home, "Sprint review feedback"));

        // Signs back in as the requester and must read a different percentage once the answers
        // count.
        assertNotEquals(before, brunosTeamwork());
    }

    @Test
    public void anAnswerTheServerNeverGetsIsReported() {
        GiveFeedbackActivity screen = openBrunosRequest(app.openDashboard("alice@example.com", "alice-pass-1"));
        // Stopped after the cards have loaded, so only sending the like fails.
        app.server.stop();
        screen.findViewById(R.id.button_like).performClick();
        Screen.waitForMessage(screen, "Something went wrong. Please try again.");
    }
}
