/*
 * Tests the e-mail step of sign-in, reached through the splash launcher. One test routes different
 * accounts to the password step or the activation-code step and checks that the e-mail is carried
 * along in extra_email. The other opens the step with the session-end flag and confirms that the
 * stored session is gone afterwards.
 */
package com.wellazo.buddyperformance.ui.onboard.login.username;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.onboard.Screen;
import com.wellazo.buddyperformance.ui.onboard.activationcode.ActivationCodeActivity;
import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordActivity;
import com.wellazo.buddyperformance.ui.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginUserActivityTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * Launches the splash the way the launcher icon would and returns the intent it starts next,
     * which shows where the app sends a user in the current session state.
     */
    private static Intent launcher() {
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return AppTestSupport.nextStarted(splash);
    }

    @Test
    public void eachUserIsLedToTheStepTheirAccountNeeds() {
        LoginUserActivity step = AppTestSupport.launch(LoginUserActivity.class, launcher());

        Screen.submit(step, "");
        Screen.assertStays(step);

        Screen.submit(step, "nobody@example.com");
        Screen.waitForMessage(step, "No account is registered for nobody@example.com.");

        // The same activity instance takes several submissions in a row; each nextStarted call
        // reads the intent started by the latest one.
        Screen.submit(step, "bruno@example.com");
        Intent next = AppTestSupport.nextStarted(step);
        assertEquals(LoginPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("bruno@example.com", next.getStringExtra("extra_email"));

        Screen.submit(step, "dario@example.com");
        next = AppTestSupport.nextStarted(step);
        assertEquals(ActivationCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dario@example.com", next.getStringExtra("extra_email"));
    }

    @Test
    public void anEndedSessionIsClearedAndTheUserIsToldSo() {
        app.signIn("alice@example.com", "alice-pass-1");

        LoginUserActivity step = AppTestSupport.launch(LoginUserActivity.class,
                LoginUserActivity.newIntent(RuntimeEnvironment.getApplication(), LoginUserFragment.OPEN_SESSION_END));
        Screen.waitForMessage(step, step.getString(R.string.Common_Message_SessionEnd));

        // After the session-end launch, the splash sends the user to this e-mail step rather than
        // onward, so the earlier sign-in has been cleared.
        assertEquals(LoginUserActivity.class.getName(), launcher().getComponent().getClassName());
    }
}
