/*
 * Covers the two mailed links, activation and recovery, each leading to a new password that signs
 * the user in. openLink opens the link with the code and follows the intents it starts through to
 * the password screen. assertSignsIn submits a password and expects the dashboard next.
 */
package com.wellazo.buddyperformance.ui.onboard.createpassword;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.onboard.Screen;
import com.wellazo.buddyperformance.ui.onboard.activationcode.ActivationCodeActivity;
import com.wellazo.buddyperformance.ui.onboard.activationcode.ActivationCodeLinkActivity;
import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordActivity;
import com.wellazo.buddyperformance.ui.onboard.login.password.RecoveryCodeLinkActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The links in the mails: each opens the code screen, which sends the code by itself, and the
 * password created next signs the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePasswordActivityTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * Three screens in a row, each launched from the intent the one before it started; the code
     * goes in the link's query.
     */
    private CreatePasswordActivity openLink(Class<? extends Activity> link, String code) {
        Activity opened = AppTestSupport.launch(link,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://buddy.example.com/link?code=" + code)));
        ActivationCodeActivity screen = AppTestSupport.launch(ActivationCodeActivity.class,
                AppTestSupport.nextStarted(opened));
        return AppTestSupport.launch(CreatePasswordActivity.class, AppTestSupport.nextStarted(screen));
    }

    private void assertSignsIn(CreatePasswordActivity screen, String password) {
        Screen.submit(screen, password);
        assertEquals(DashboardActivity.class.getName(), AppTestSupport.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void theActivationLinkLeadsToAPasswordTheServerAccepts() {
        CreatePasswordActivity screen = openLink(ActivationCodeLinkActivity.class, Screen.lastCode(app));

        // A password of five letters is refused: assertStays sees no new screen and no snackbar.
        Screen.submit(screen, "short");
        Screen.assertStays(screen);

        assertSignsIn(screen, "dario-pass-1");
    }

    @Test
    public void forgotPasswordMailsARecoveryLink() {
        LoginPasswordActivity step = AppTestSupport.launch(LoginPasswordActivity.class,
                LoginPasswordActivity.newIntent(RuntimeEnvironment.getApplication(), "bruno@example.com"));
        // Forgot password sends the user to the code screen.
        step.findViewById(com.wellazo.buddyperformance.R.id.text_forget_password).performClick();
        Intent next = AppTestSupport.nextStarted(step);
        assertEquals(ActivationCodeActivity.class.getName(), next.getComponent().getClassName());

        // The newest code in the outbox is the one mailed after the forgot-password tap.
        assertSignsIn(openLink(RecoveryCodeLinkActivity.class, Screen.lastCode(app)), "bruno-pass-2");
        // Signing in again with the new password reaches the dashboard.
        assertEquals(DashboardActivity.class.getName(),
                app.signIn("bruno@example.com", "bruno-pass-2").getComponent().getClassName());
    }
}
