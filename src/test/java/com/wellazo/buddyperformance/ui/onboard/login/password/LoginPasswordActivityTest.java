/*
 * Checks the password step for one account. An empty password keeps the screen where it is,
 * another account's password brings back the server's error text, and the account's own password
 * opens the dashboard. A splash launch afterwards confirms that the sign-in outlived the activity.
 */
package com.wellazo.buddyperformance.ui.onboard.login.password;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.onboard.Screen;
import com.wellazo.buddyperformance.ui.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginPasswordActivityTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theRightPasswordSignsInAndAWrongOneShowsTheServerMessage() {
        LoginPasswordActivity step = AppTestSupport.launch(LoginPasswordActivity.class,
                LoginPasswordActivity.newIntent(RuntimeEnvironment.getApplication(), "bruno@example.com"));

        Screen.submit(step, "");
        Screen.assertStays(step);

        // Another fixture account's valid password is used, so the failure comes from pairing it
        // with this e-mail and not from a malformed value.
        Screen.submit(step, "alice-pass-1");
        Screen.waitForMessage(step, "The e-mail or password is wrong.");

        Screen.submit(step, "bruno-pass-1");
        assertEquals(DashboardActivity.class.getName(), AppTestSupport.nextStarted(step).getComponent().getClassName());

        // The session is stored: the launcher now opens the dashboard.
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(DashboardActivity.class.getName(), AppTestSupport.nextStarted(splash).getComponent().getClassName());
    }
}
