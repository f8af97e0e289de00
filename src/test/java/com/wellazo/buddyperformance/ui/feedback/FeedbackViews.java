package com.wellazo.buddyperformance.ui.feedback;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;

import org.robolectric.shadows.ShadowDialog;

/**
 * The feedback screens as a user sees them: competency cards anywhere in a window (they sit in
 * lists inside lists), the texts shown, and the taps that choose colleagues and competencies.
 */
public final class FeedbackViews {

    private FeedbackViews() {
    }

    /** The search text of a chip field. */
    public static EditText searchField(View view) {
        // Depth-first search: the first EditText found wins, and null is returned if there is
        // none.
        if (view instanceof EditText) return (EditText) view;
        // The loop condition checks the type on every round, so a plain view falls through to
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText field = searchField(((ViewGroup) view).getChildAt(i));
            if (field != null) return field;
        }
        return null;
    }

    /** Whether a shown text view (in the window or a dialog on it) reads the text. */
    public static boolean shows(View root, String text) {
        // A view that is not VISIBLE never counts, and neither does anything under it.
        if (root.getVisibility() != View.VISIBLE) return false;
        // The whole text must match exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The competency card whose title reads the name, or null while it is not shown. */
    public static View card(Activity screen, String name) {
        // Titles are searched across the whole window because the cards sit in lists inside lists.
        for (View title : AppTestSupport.all(screen.getWindow().getDecorView(), R.id.text_competency)) {
            if (name.equals(((TextView) title).getText().toString())) {
                View card = title;
                while (card.getId() != R.id.card_competency) card = (View) card.getParent();
                return card;
            }
        }
        return null;
    }

    /** Taps the competency (its card's tap area), once its card is shown. */
    public static void tapCompetency(Activity screen, String name) {
        AppTestSupport.waitFor(() -> card(screen, name) != null);
        View area = card(screen, name).findViewById(R.id.view_item_competency);
        // A zero-height area would still take performClick but could not be tapped by a user.
        assertTrue("The tap area has a size", area.getHeight() > 0);
        area.performClick();
    }

    public static String percent(Activity screen, String competency) {
        AppTestSupport.waitFor(() -> card(screen, competency) != null);
        return ((TextView) card(screen, competency).findViewById(R.id.text_level_percent)).getText().toString();
    }

    /** Taps the dashboard's Feedback button, then the given choice of its dialog. */
    public static Intent chooseFeedback(DashboardActivity home, int choice) {
        home.findViewById(R.id.button_feedback).performClick();
        // The dialog the button opened is taken as the latest dialog.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        return AppTestSupport.nextStarted(home);
    }

    /** Types in the colleague search of the chip field and taps the only colleague found. */
    public static void pickColleague(Activity screen, int chipField, String search, String name) {
        EditText field = searchField(screen.findViewById(chipField));
        // A hidden field fails here with a message, since a user could not type in it.
        assertTrue("The search is shown", field.isShown());
        field.setText(search);
        RecyclerView results = screen.findViewById(R.id.recycler_employee);
        // Exactly one visible result that shows the name, so the tap picks that colleague.
        AppTestSupport.waitFor(() -> results.getVisibility() == View.VISIBLE && results.getChildCount() == 1
                && shows(results, name));
        results.getChildAt(0).performClick();
    }

    /** The feed box of a dashboard lists a card with the subject. */
    public static boolean feedLists(DashboardActivity home, String subject) {
        // Runs queued main-thread work before each check, since callers poll this through waitFor.
        shadowOf(home.getMainLooper()).idle();
        return shows(home.findViewById(R.id.recycler_feed_box), subject);
    }
}
