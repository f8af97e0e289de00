/*
 * Exercises the settings screen after signing in and opening it from the dashboard. It covers
 * changing the language, changing the password, reading the version, logging out, and hiding the
 * password rows for one account. The settings helper goes through the dashboard's tab and toolbar
 * icon, and open clicks a settings row, checks which activity it starts and launches it. Several
 * tests end by relaunching the splash or signing in again, to prove the change was stored and not
 * just shown.
 */
package com.wellazo.buddyperformance.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.DashboardTestSupport;
import com.wellazo.buddyperformance.ui.onboard.Screen;
import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordActivity;
import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserActivity;
import com.wellazo.buddyperformance.ui.settings.changelanguage.ChangeLanguageActivity;
import com.wellazo.buddyperformance.ui.settings.changepassword.ChangePasswordActivity;
import com.wellazo.buddyperformance.ui.splash.SplashActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();
    /**
     * Captured when the test instance is built and put back in stop after each test, so any
     * default-locale change made during a test does not carry into the next one.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void stop() {
        Locale.setDefault(locale);
    }

    /** Opens the settings from the dashboard's toolbar icon, which the Performance Chamber tab shows. */
    private static SettingsActivity settings(DashboardActivity dashboard) {
        // The tab click comes before the wait, and the wait comes before the tap, so the tap lands
        // on an icon that is actually shown.
        dashboard.findViewById(R.id.layout_performance_chamber).performClick();
        View icon = dashboard.findViewById(R.id.toolbar_profile).findViewById(R.id.layout_right);
        AppTestSupport.waitFor(icon::isShown);
        icon.performClick();
        return AppTestSupport.launch(SettingsActivity.class, AppTestSupport.nextStarted(dashboard));
    }

    private SettingsActivity openSettings(String email, String password) {
        return settings(app.openDashboard(email, password));
    }

    /**
     * Fails at once if the row leads to any class other than the expected one, so a misrouted row
     * is reported here rather than as a later cast or lookup error.
     */
    private static <T extends Activity> T open(Activity from, int row, Class<T> type) {
        from.findViewById(row).performClick();
        Intent next = AppTestSupport.nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(type, next);
    }

    @Test
    public void aChosenLanguageIsStoredAppliedAndSentToTheServer() {
        SettingsActivity settings = openSettings("alice@example.com", "alice-pass-1");
        // The server's recorded language starts as en-US, which makes the later switch to tr-TR
        // observable.
        assertEquals("en-US", app.server.language());
        ChangeLanguageActivity screen = open(settings, R.id.list_change_language, ChangeLanguageActivity.class);

        RecyclerView list = screen.findViewById(R.id.recycler_language);
        // Row 0 is Turkish and row 1 is English; the checked row marks the language currently in
        // use.
        CheckedTextView turkish = (CheckedTextView) list.getChildAt(0);
        CheckedTextView english = (CheckedTextView) list.getChildAt(1);
        assertEquals("Türkçe", turkish.getText().toString());
        assertFalse(turkish.isChecked());
        assertTrue(english.isChecked());

        turkish.performClick();
        // Picking a language leaves the list and starts the dashboard again. The server update is
        // awaited because it may not have arrived yet when the dashboard starts.
        DashboardActivity dashboard = AppTestSupport.launch(DashboardActivity.class, AppTestSupport.nextStarted(screen));
        AppTestSupport.waitFor(() -> "tr-TR".equals(app.server.language()));
        assertEquals("Ana sayfa", ((TextView) dashboard.findViewById(R.id.check_home)).getText().toString());
        // The first feed item's text is checked too, so the translation must reach list content
        // and not only fixed labels.
        RecyclerView feed = DashboardTestSupport.list(dashboard, R.id.recycler_feed_box, 3);
        assertEquals("Bruno Keller geri bildiriminizi istiyor", AppTestSupport.text(feed.getChildAt(0), R.id.statusTextView));

        // Stored: the settings show in Turkish and the list opened again marks the new language.
        settings = settings(dashboard);
        assertEquals("Ayarlar", ((TextView) settings.findViewById(R.id.toolbar).findViewById(R.id.text_title)).getText().toString());
        list = open(settings, R.id.list_change_language, ChangeLanguageActivity.class).findViewById(R.id.recycler_language);
        assertTrue(((CheckedTextView) list.getChildAt(0)).isChecked());
    }

    @Test
    public void theOldPasswordMustBeRight() {
        ChangePasswordActivity screen = open(openSettings("bruno@example.com", "bruno-pass-1"),
                R.id.list_change_password, ChangePasswordActivity.class);
        EditText current = screen.findViewById(R.id.edit_current_password);
        EditText fresh = screen.findViewById(R.id.edit_new_password);
        View change = screen.findViewById(R.id.button_change_password);
        // The token is read before any change so it can be compared with the one stored after a
        // successful change.
        String token = screen.getSharedPreferences("buddy_pref", 0).getString("auth_token", null);

        // Only the new password is filled first; with the current one empty, the local validation
        // message shows.
        fresh.setText("bruno-pass-2");
        change.performClick();
        Screen.waitForMessage(screen, screen.getString(R.string.Validation_Password));

        // Another account's valid password given as the current one gets the server's rejection
        // rather than the local check.
        current.setText("alice-pass-1");
        change.performClick();
        Screen.waitForMessage(screen, "The current password is wrong.");

        current.setText("bruno-pass-1");
        change.performClick();
        Screen.waitForMessage(screen, screen.getString(R.string.Common_Message_PasswordChanged));
        // A successful change replaces the stored token, and the new password then signs in to the
        // dashboard.
        assertNotEquals(token, screen.getSharedPreferences("buddy_pref", 0).getString("auth_token", null));
        assertEquals(DashboardActivity.class.getName(),
                app.signIn("bruno@example.com", "bruno-pass-2").getComponent().getClassName());
    }

    @Test
    public void versionAndLogout() {
        SettingsActivity settings = openSettings("elif@example.com", "elif-pass-1");
        assertEquals("1.0.10", ((TextView) settings.findViewById(R.id.list_version)
                .findViewById(R.id.text_version)).getText().toString());

        settings.findViewById(R.id.button_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = AppTestSupport.nextStarted(settings);
        assertEquals(LoginUserActivity.class.getName(), next.getComponent().getClassName());
        AppTestSupport.launch(LoginUserActivity.class, next);

        // A fresh splash launch that goes to the e-mail step shows the session was removed, not
        // just the screen left.
        SplashActivity splash = AppTestSupport.launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        assertEquals(LoginUserActivity.class.getName(), AppTestSupport.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void passwordRowsHideWhenTheOrganisationManagesPasswords() {
        // This account is signed in from the e-mail step, and its password step already hides the
        // forgotten-password link.
        LoginUserActivity username = AppTestSupport.launch(LoginUserActivity.class,
                LoginUserActivity.newIntent(RuntimeEnvironment.getApplication(), 1));
        Screen.submit(username, "femi@example.com");
        LoginPasswordActivity step = AppTestSupport.launch(LoginPasswordActivity.class, AppTestSupport.nextStarted(username));
        assertEquals(View.GONE, step.findViewById(R.id.text_forget_password).getVisibility());

        Screen.submit(step, "femi-pass-1");
        SettingsActivity settings = settings(AppTestSupport.launch(DashboardActivity.class, AppTestSupport.nextStarted(step)));
        assertEquals(View.GONE, settings.findViewById(R.id.list_change_password).getVisibility());
    }
}
