package com.wellazo.buddyperformance.ui.onboard;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;

import java.util.List;

/**
 * What a user does and sees on the sign-in and settings screens: typing into the on-board input
 * and pressing done, and the message of the snackbar shown last.
 */
public final class Screen {
    private Screen() {
    }

    /**
     * Replaces any earlier text and presses done, as the keyboard would.
     */
    public static void submit(Activity screen, String text) {
        EditText field = screen.findViewById(R.id.edit_text);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Waits until the newest snackbar shows the message. */
    public static void waitForMessage(Activity screen, String message) {
        AppTestSupport.waitFor(() -> message.equals(message(screen)));
    }

    /** The text of the newest snackbar, or null when none is shown. */
    public static String message(Activity screen) {
        List<View> shown = AppTestSupport.all(screen.findViewById(android.R.id.content),
                com.google.android.material.R.id.snackbar_text);
        // Null when no snackbar is found, which lets assertStays check with assertNull.
        return shown.isEmpty() ? null : ((TextView) shown.get(shown.size() - 1)).getText().toString();
    }

    /** Lets pending work finish and checks that the screen neither moved on nor showed a message. */
    public static void assertStays(Activity screen) {
        // Idles first so posted work has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(message(screen));
    }

    /** The last code the server sent by e-mail or SMS. */
    public static String lastCode(AppTestSupport app) {
        List<String> outbox = app.server.outbox();
        // Throws when the outbox is empty.
        String sent = outbox.get(outbox.size() - 1);
        // The code is the message's last word: "Your code is 4821" gives "4821". With no space,
        // the whole message is returned.
        return sent.substring(sent.lastIndexOf(' ') + 1);
    }
}
