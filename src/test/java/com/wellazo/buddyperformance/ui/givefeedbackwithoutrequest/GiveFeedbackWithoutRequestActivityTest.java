/*
 * Gives a colleague feedback without a request. Alice picks Bruno in a single-colleague field, and
 * his competencies replace the empty text. A pass needs a note and a like does not. Taking Bruno
 * out brings the empty text back, and choosing him again shows a changed percent. The screen is
 * built with an ActivityController so the test can drive it to destroy while a delayed scroll is
 * still pending.
 */
package com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest;

import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.chooseFeedback;
import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.percent;
import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.pickColleague;
import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.shows;
import static com.wellazo.buddyperformance.ui.feedback.FeedbackViews.tapCompetency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GiveFeedbackWithoutRequestActivityTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** Taps the competency and, in its note dialog, types the note and taps like or pass. */
    private static Dialog answer(GiveFeedbackWithoutRequestActivity screen, String competency, String note, int button) {
        // Taps the competency; the newest dialog is then taken as its note dialog, and it is
        // returned so callers can check whether it stayed open.
        tapCompetency(screen, competency);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_comment)).setText(note);
        dialog.findViewById(button).performClick();
        return dialog;
    }

    private static void waitForSent(GiveFeedbackWithoutRequestActivity screen) {
        AppTestSupport.waitFor(() -> shows(screen.getWindow().getDecorView(), "Your note has been sent."));
    }

    @Test
    public void colleagueGetsLikeAndPassWithoutRequest() {
        // setup() runs the screen through create, start and resume, with the intent the dashboard
        // started for the give choice.
        ActivityController<GiveFeedbackWithoutRequestActivity> controller = Robolectric.buildActivity(
                GiveFeedbackWithoutRequestActivity.class,
                chooseFeedback(app.openDashboard("alice@example.com", "alice-pass-1"), R.id.button_give_feedback)).setup();
        GiveFeedbackWithoutRequestActivity screen = controller.get();
        View empty = screen.findViewById(R.id.text_empty_competency);
        assertEquals(View.VISIBLE, empty.getVisibility());

        pickColleague(screen, R.id.view_chip_single_employee, "bru", "Bruno Keller");
        // Teamwork's percent before any feedback, compared after Bruno is chosen again.
        String before = percent(screen, "Teamwork");
        assertEquals(View.GONE, empty.getVisibility());
        // A pass needs a note: an empty one keeps the dialog open and shows the error.
        Dialog dialog = answer(screen, "Teamwork", "", R.id.button_pass);
        // An empty note on pass keeps the dialog open and shows its error.
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.text_error).getVisibility());
        ((EditText) dialog.findViewById(R.id.edit_comment)).setText("Let others finish first.");
        dialog.findViewById(R.id.button_pass).performClick();
        waitForSent(screen);
        // A like needs none.
        dialog = answer(screen, "Communication", "", R.id.button_like);
        // A like with an empty note closes the dialog.
        assertTrue(!dialog.isShowing());
        waitForSent(screen);

        // Taking the colleague out empties the competencies; choosing him again shows them anew.
        ViewGroup chips = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.edit_single_tag_view)).getChildAt(0);
        chips.getChildAt(chips.getChildCount() - 1).performClick();
        assertEquals(View.VISIBLE, empty.getVisibility());
        pickColleague(screen, R.id.view_chip_single_employee, "bru", "Bruno Keller");
        // The pass and the like sent above change Teamwork's percent.
        assertNotEquals(before, percent(screen, "Teamwork"));

        // Leaving at once, before the list's delayed scroll to the top, closes the screen cleanly.
        controller.pause().stop().destroy();
        // Runs the main-looper tasks due within 300 ms, so a delayed scroll posted before the
        // destroy runs now; the test passes only if nothing throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
