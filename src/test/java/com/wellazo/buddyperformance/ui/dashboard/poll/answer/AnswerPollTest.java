/*
 * A user opens a poll from the home feed and answers one question of each type in turn: single
 * choice, two options, slider, one to five with a required comment, and free text. The `send`
 * helper returns the title shown after tapping send. The same title means the answer was refused;
 * the next question's title means it was accepted. An empty free-text label passes the app but is
 * refused by the server with a message dialog. A full set ends with a thank-you dialog. Passing
 * the result back to the dashboard removes the poll from the feed.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.answer;

import static com.wellazo.buddyperformance.AppTestSupport.nextStarted;
import static com.wellazo.buddyperformance.AppTestSupport.text;
import static com.wellazo.buddyperformance.AppTestSupport.waitFor;
import static com.wellazo.buddyperformance.ui.dashboard.poll.PollSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.view.PollAnswerSliderView;
import com.wellazo.buddyperformance.view.survey.PollGeneralAnswerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;

/**
 * The tall qualifier applies to every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AnswerPollTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();
    /**
     * Both fields are set inside the test before `send` and `keyboard` use them.
     */
    private AnswerPollActivity screen;
    private View send;

    /** Taps send and returns the question shown then. */
    private String send() {
        send.performClick();
        // Idling runs the posted work so the title already shows the outcome of the tap.
        shadowOf(Looper.getMainLooper()).idle();
        return text(screen.getWindow().getDecorView(), R.id.text_title);
    }

    /** Raises or drops the soft keyboard: the display is shortened by its height, as the window sees it. */
    private void keyboard(boolean shown) {
        View decor = screen.getWindow().getDecorView();
        // Shortens the default display to the decor's bottom minus 600 px, or restores it with 0.
        // For example, a bottom of 2400 px gives 1800.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(decor.getBottom() - (shown ? 600 : 0));
        // The new height only reaches the window through a layout pass, which the idle then runs.
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the slider's thumb to 70% of its width. */
    private static void drag(View slider) {
        // The wait ensures a real width; with width 0 every event would land at x = 0.
        waitFor(() -> slider.getWidth() > 0);
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // Three events 50 ms apart, each 1 px further right, at y = 20. On a 1000 px slider
            // they land at x = 700, 701 and 702.
            slider.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, actions[i], slider.getWidth() * 0.7f + i, 20, 0));
        }
    }

    /** Taps a free-text label and saves the text in the sheet it opens. */
    private static void write(View label, String answer) {
        label.performClick();
        // The sheet is the latest dialog shown, so it must be read right after the tap.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.edit_freetext_input)).setText(answer);
        sheet.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void responderAnswersEveryTypeFromTheHomeFeed() throws Exception {
        // Bruno opens the poll Alice asked him to answer.
        DashboardActivity bruno = app.openDashboard("bruno@example.com", "bruno-pass-1");
        RecyclerView feed = bruno.findViewById(R.id.recycler_feed_box);
        // The wait is for the second row because the poll may sit at row 0 or row 1. The row is
        // chosen by its subject.
        waitFor(() -> !rowText(feed, 1, R.id.text_subject).isEmpty());
        feed.getChildAt(rowText(feed, 0, R.id.text_subject).equals("Team pulse") ? 0 : 1).performClick();
        Intent started = nextStarted(bruno);
        screen = open(started);
        // The about panel appears once the poll has loaded; its start button shows the first
        // question.
        waitFor(() -> screen.findViewById(R.id.aboutPollLayout).getVisibility() == View.VISIBLE);
        assertEquals("How the team works together.", text(screen.getWindow().getDecorView(), R.id.aboutDescTextView));
        screen.findViewById(R.id.aboutStartButton).performClick();
        PollGeneralAnswerView answer = screen.findViewById(R.id.answer_view);
        // The send control is the end icon of the answer view's text input.
        send = answer.findViewById(R.id.text_input_end_icon);

        // Choice: nothing chosen is refused.
        String choice = "Which practice helps the team most?";
        assertEquals(choice, text(screen.getWindow().getDecorView(), R.id.text_title));
        assertEquals("Pick the one you would keep if you could keep only one.", text(screen.getWindow().getDecorView(), R.id.text_question));
        // Sending with nothing chosen keeps the same question.
        assertEquals(choice, send());
        ((ViewGroup) answer.findViewById(R.id.radio_multiple)).getChildAt(1).performClick();
        assertEquals("Would you recommend the team to a friend?", send());

        // Choosing the first option is enough to advance.
        answer.findViewById(R.id.layout_first).performClick();
        assertEquals("How clear are the team's goals?", send());

        PollAnswerSliderView slider = answer.findViewById(R.id.slider);
        // The slider's end label shows its maximum of 10.
        assertEquals("10", text(answer, R.id.slider_value_end));
        drag(slider);
        // The label shows the slider's value as a whole number, and the drag moved it above 1.
        assertEquals(String.valueOf((int) slider.getValue()), slider.getLabel());
        assertTrue(slider.getValue() > 1);
        String fiveButtons = "How well does the team share knowledge?";
        assertEquals(fiveButtons, send());

        // One to five with a required comment: refused until the comment is saved.
        answer.findViewById(R.id.button4).performClick();
        // A rating without the required comment is refused.
        assertEquals(fiveButtons, send());
        // The comment is typed and sent while the keyboard is up, and the keyboard is dropped
        // before the accepted send.
        keyboard(true);
        ((TextView) answer.findViewById(R.id.commentTextInputEditText)).setText("We write things down.");
        send.performClick();
        keyboard(false);
        String freeText = "What should the team start and stop doing?";
        assertEquals(freeText, send());

        // Free text: refused until each label has a text; an empty one the server refuses.
        ViewGroup labels = answer.findViewById(R.id.layout_free_text_input);
        // Each label is a TextView child of the free-text layout; the first reads "Start".
        assertEquals("Start", ((TextView) labels.getChildAt(0)).getText().toString());
        write(labels.getChildAt(0), "Pairing on reviews");
        // Filling one label of two is refused.
        assertEquals(freeText, send());
        // An empty saved text passes the app's check, but the server answers with a dialog whose
        // message ends as asserted.
        write(labels.getChildAt(1), "");
        send();
        assertTrue(answerDialog(screen).endsWith("needs a text for one of its labels."));
        write(labels.getChildAt(1), "Long meetings");
        send();
        // With both labels filled, the server accepts and the thank-you dialog follows.
        assertEquals("Thank you, your answers were sent.", answerDialog(screen));

        // Answered, the poll leaves the feed.
        returnResult(bruno, started, screen);
        // The wait is for a single row with its text bound, since the row count drops before the
        // row's text is filled.
        waitFor(() -> feed.getChildCount() == 1 && !rowText(feed, 0, R.id.text_subject).isEmpty());
        assertEquals("Design hand-off", rowText(feed, 0, R.id.text_subject));
    }
}
