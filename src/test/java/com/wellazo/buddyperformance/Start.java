/*
 * Runs the app from its launcher under Robolectric and prints what it shows, without asserting
 * anything. It starts AppTestSupport's server by hand. Depending on the system properties, it
 * first signs in or removes the active network. It resolves the launcher activity through the
 * package manager and builds it. It then follows the activities it starts, printing each reached
 * screen's class name and the visible texts or hints under its window.
 */
package com.wellazo.buddyperformance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): does the host's part and no more. It starts the server stand-in,
 * starts the activity the manifest names for the launcher intent, lets the splash timer run and
 * prints each screen shown with its visible texts. Settings: buddy.signedIn=email:password (a
 * device where that user signed in before), buddy.offline=true (a device with no network).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AppTestSupport host = new AppTestSupport();
        host.start();
        System.out.println("Server stand-in: " + host.server.url());
        // An empty default means no sign-in. The value is split at its first colon, so the
        // password may contain colons but the email part may not.
        String signedIn = System.getProperty("buddy.signedIn", "");
        if (signedIn.contains(":")) {
            host.signIn(signedIn.substring(0, signedIn.indexOf(':')), signedIn.substring(signedIn.indexOf(':') + 1));
        }
        Context context = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("buddy.offline")) {
            // The active network info is set to null before the first screen is built.
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // setPackage limits the query to this app. The first match is used, so get(0) throws if
        // the manifest names no launcher activity.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(context, found.get(0).activityInfo.name);
        Activity screen = Robolectric.buildActivity(
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        // Each round waits up to five seconds for the current screen to start another, prints the
        // current screen, then builds the next one. At most two screens are printed; a screen
        // built in the last round is never printed.
        for (int shown = 0; shown < 2; shown++) {
            Intent next = null;
            long end = System.currentTimeMillis() + 5_000;
            while (next == null && System.currentTimeMillis() < end) {
                // Idling the main looper runs timers and posted work; the sleep gives background
                // threads time between checks.
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(screen).getNextStartedActivity();
                Thread.sleep(20);
            }
            print(screen);
            // A screen that starts nothing within five seconds ends the walk after it has been
            // printed.
            if (next == null) break;
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        host.stop();
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not visible skips its whole subtree. A TextView prints its text, or its
        // hint in brackets when the text is empty and a hint is set.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) System.out.println("  " + text.getText());
            else if (text.getHint() != null) System.out.println("  [" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
