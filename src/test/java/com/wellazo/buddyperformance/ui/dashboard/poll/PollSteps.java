package com.wellazo.buddyperformance.ui.dashboard.poll;

import static com.wellazo.buddyperformance.AppTestSupport.text;
import static com.wellazo.buddyperformance.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.robolectric.shadows.ShadowDialog;

/** The steps the poll tests take as a user would, across the poll screens. */
public final class PollSteps {
    /**
     * The pattern the screens show dates in, with a two-digit day, a two-digit month and a
     * four-digit year separated by dots; tests build their expected date texts with it.
     */
    public static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private PollSteps() {
    }

    /** Launches the activity a screen started with the intent, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; getComponent() is null otherwise, and this
        // throws NullPointerException.
        return AppTestSupport.launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Hands the finished activity's result back to the one that started it with the intent. */
    public static void returnResult(Activity to, Intent started, Activity finished) {
        shadowOf(to).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Runs what the result handling posted to the main thread, so the caller sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the polls tab of the dashboard and waits for its first row. */
    public static RecyclerView openPollsTab(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.layout_competency).performClick();
        RecyclerView polls = dashboard.findViewById(R.id.recycler_template);
        // The first row's title is empty while the list loads, so a non-empty title means the data
        // is in.
        waitFor(() -> !rowText(polls, 0, R.id.templateItem).isEmpty());
        return polls;
    }

    public static void tapArrow(Activity screen, int selectionId) {
        screen.findViewById(selectionId).findViewById(R.id.image_arrow).performClick();
    }

    /** Picks the date in the date dialog the last tap opened. */
    public static void pickDate(LocalDate date) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0 to 11 while LocalDate's run from 1 to 12, hence the minus
        // one.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The next step starts only after the dialog has closed.
        waitFor(() -> !dialog.isShowing());
    }

    /** A text of a list's row, or "" while the row or the text is not there (loading row). */
    public static String rowText(RecyclerView list, int position, int id) {
        // The position is an index among laid-out rows, not an adapter position; the two match
        // only while the first row is at the top.
        View row = list.getChildAt(position);
        TextView text = row != null ? row.findViewById(id) : null;
        return text != null ? text.getText().toString() : "";
    }

    /**
     * Only laid-out rows are searched. A name not found fails with AssertionError, which the
     * create test relies on to check that a person is absent.
     */
    public static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rowText(list, i, R.id.text_name).equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError("No row " + name);
    }

    /** The names a selection shows as chips, comma-separated. */
    public static String chips(Activity screen, int selectionId) {
        ViewGroup group = screen.findViewById(selectionId).findViewById(R.id.chip_group_selected_employee);
        StringBuilder names = new StringBuilder();
        // Every chip must be a TextView; any other child kind throws ClassCastException.
        for (int i = 0; i < group.getChildCount(); i++) names.append(i > 0 ? ", " : "").append(((TextView) group.getChildAt(i)).getText());
        return names.toString();
    }

    public static int count(RecyclerView list) {
        // Counts every adapter item, including rows not laid out, unlike rowText and rowNamed.
        return list.getAdapter().getItemCount();
    }

    /** Waits for the screen's status/message dialog, taps its button and returns its message. */
    public static String answerDialog(FragmentActivity screen) {
        // A one-element array lets the lambda store its result, since lambdas capture only
        // effectively final locals.
        Fragment[] dialog = new Fragment[1];
        waitFor(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    // Only the child fragments of the screen's fragments are searched; the last
                    // resumed one found wins.
                    if (child.isResumed()) dialog[0] = child;
                }
            }
            return dialog[0] != null;
        });
        String message = text(dialog[0].requireView(), R.id.textDialog);
        dialog[0].requireView().findViewById(R.id.buttonDialog).performClick();
        // Waiting for removal keeps a later search from finding this dialog again.
        waitFor(() -> !dialog[0].isAdded());
        return message;
    }
}
