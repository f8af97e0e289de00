/*
 * Drives sign-in through the one-time-code screen under Robolectric. A password submitted on the
 * password step leads to the code screen. A wrong code is rejected and cleared, a resend issues a
 * new code, and the right code opens the dashboard and stores a session token. The test reads the
 * code the app last sent through Screen.lastCode on the rule, so no valid code is written into the
 * test.
 */
package com.wellazo.buddyperformance.ui.onboard.login.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.onboard.Screen;
import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtpActivityTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theCodeFromThePhoneCompletesTheSignIn() {
        LoginPasswordActivity step = AppTestSupport.launch(LoginPasswordActivity.class,
                LoginPasswordActivity.newIntent(RuntimeEnvironment.getApplication(), "chiara@example.com"));
        Screen.submit(step, "chiara-pass-1");
        Intent next = AppTestSupport.nextStarted(step);
        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());

        OtpActivity screen = AppTestSupport.launch(OtpActivity.class, next);
        assertEquals("Enter the code sent to +15550100003.",
                ((TextView) screen.findViewById(R.id.text_otp_message)).getText().toString());
        EditText pin = screen.findViewById(R.id.pin_entry);

        // The wrong code is picked so it cannot match the one sent: if the last code is 000000 the
        // test types 111111, otherwise it types 000000.
        String wrong = Screen.lastCode(app).equals("000000") ? "111111" : "000000";
        // No button is pressed here; the screen is expected to react to the entered code by
        // itself.
        pin.setText(wrong);
        Screen.waitForMessage(screen, "The code is wrong or has expired.");
        assertEquals("", pin.getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        String first = Screen.lastCode(app);
        screen.findViewById(R.id.button_resend).performClick();
        Screen.waitForMessage(screen, "Enter the code sent to +15550100003.");
        // Comparing with the code saved before the click shows that the resend issued a fresh code
        // rather than repeating the old one.
        assertNotEquals(first, Screen.lastCode(app));

        pin.setText(Screen.lastCode(app));
        assertEquals(DashboardActivity.class.getName(), AppTestSupport.nextStarted(screen).getComponent().getClassName());
        // The token is read from the buddy_pref preferences, the same store the settings tests
        // read when they compare tokens.
        assertNotNull(screen.getSharedPreferences("buddy_pref", 0).getString("auth_token", null));
    }
}
