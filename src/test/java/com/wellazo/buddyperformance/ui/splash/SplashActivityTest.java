/*
 * Checks that the splash screen, launched with no active network, starts no other activity and
 * shows the no-internet message in a snackbar.
 */
package com.wellazo.buddyperformance.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void withoutNetworkTheSplashShowsTheMessageAndStays() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network info on the shadow connectivity manager makes the device
        // appear offline to the app.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // The real-time wait, followed by draining the main looper, lets any delayed work the
        // splash queued run before the test checks that nothing was started.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        TextView message = splash.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(context.getString(R.string.Validation_Internet), message.getText().toString());
    }
}
