package com.wellazo.buddyperformance.ui.onboard;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
        TextView[] last = new TextView[1];
        find(screen.findViewById(android.R.id.content), last);
        return last[0] != null ? last[0].getText().toString() : null;
    }

    private static void find(View view, TextView[] last) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) last[0] = (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), last);
        }
    }

    /** Lets pending work finish and checks that the screen neither moved on nor showed a message. */
    public static void assertStays(Activity screen) {
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(message(screen));
    }

    /** The last code the server sent by e-mail or SMS. */
    public static String lastCode(AppTestSupport app) {
        List<String> outbox = app.server.outbox();
        String sent = outbox.get(outbox.size() - 1);
        return sent.substring(sent.lastIndexOf(' ') + 1);
    }
}
