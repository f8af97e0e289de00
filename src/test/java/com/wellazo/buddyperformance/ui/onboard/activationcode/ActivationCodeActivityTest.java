/*
 * Follows the sign-in path for an address that has no password yet. A wrong code gives an error
 * message, a resend mails a new code, and the newest code leads on to creating a password with
 * that code passed along.
 */
package com.wellazo.buddyperformance.ui.onboard.activationcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.onboard.Screen;
import com.wellazo.buddyperformance.ui.onboard.createpassword.CreatePasswordActivity;
import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivationCodeActivityTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void theMailedCodeLeadsToCreatingAPassword() {
        LoginUserActivity username = AppTestSupport.launch(LoginUserActivity.class,
                LoginUserActivity.newIntent(RuntimeEnvironment.getApplication(), 1));
        Screen.submit(username, "dario@example.com");
        ActivationCodeActivity screen = AppTestSupport.launch(ActivationCodeActivity.class,
                AppTestSupport.nextStarted(username));

        // A code that was never sent is rejected with a snackbar message.
        Screen.submit(screen, "12345678");
        Screen.waitForMessage(screen, "The code is wrong or has expired.");

        // lastCode takes the text after the last space of the newest outbox message.
        String first = Screen.lastCode(app);
        screen.findViewById(R.id.button_resend).performClick();
        Screen.waitForMessage(screen, "A code has been sent to dario@example.com.");
        // A resend produces a code that differs from the one before.
        assertNotEquals(first, Screen.lastCode(app));

        Screen.submit(screen, Screen.lastCode(app));
        Intent next = AppTestSupport.nextStarted(screen);
        assertEquals(CreatePasswordActivity.class.getName(), next.getComponent().getClassName());
        // The code screen passes the code it accepted on as an extra.
        assertEquals(Screen.lastCode(app), next.getStringExtra("extra_activation_code"));
    }
}
