/*
 * Robolectric tests that drive the dashboard as a signed-in user who manages polls. The first test
 * switches tabs, reads the toolbar title after each switch and follows the toolbar and feedback
 * buttons to the activities they start. The second covers logout on back press: a confirmation
 * dialog, then a check that the server rejects the old token. The app rule and the server helpers
 * come from DashboardTestSupport.
 */
package com.wellazo.buddyperformance.ui.dashboard;

import static com.wellazo.buddyperformance.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate.SelectPollTemplateActivity;
import com.wellazo.buddyperformance.ui.feedback.FeedbackActivity;
import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserActivity;
import com.wellazo.buddyperformance.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest extends DashboardTestSupport {
    /**
     * Gives the class name of the activity that `from` started most recently, so the test can
     * compare it with `SomeActivity.class.getName()`.
     */
    private static String opened(Activity from) {
        return AppTestSupport.nextStarted(from).getComponent().getClassName();
    }

    /**
     * Taps a tab and asserts that its check box turned checked before reading the title. A tab
     * that failed to switch therefore fails at the check box and not at a title mismatch.
     */
    private static String titleAfterTap(DashboardActivity dashboard, int tab, int check) {
        dashboard.findViewById(tab).performClick();
        assertTrue(((CheckBox) dashboard.findViewById(check)).isChecked());
        return text(dashboard.getWindow().getDecorView(), R.id.text_title);
    }

    @Test
    public void showsEmployeeSwitchesTabsAndLeadsToScreens() {
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        // The decor view is the root for every text lookup on the dashboard, toolbar included.
        View screen = dashboard.getWindow().getDecorView();
        assertEquals("Alice Moreau", text(screen, R.id.text_person_name));
        assertEquals("Team Lead", text(screen, R.id.text_person_title));
        assertEquals("Home", text(screen, R.id.text_title));

        assertEquals("Performance Chamber", titleAfterTap(dashboard, R.id.layout_performance_chamber, R.id.check_performance_chamber));
        // The toolbar's right action depends on the current tab. On Performance Chamber it starts
        // Settings; on the Polls tab the same view starts the poll template picker.
        dashboard.findViewById(R.id.layout_right).performClick();
        assertEquals(SettingsActivity.class.getName(), opened(dashboard));
        assertEquals("Notifications", titleAfterTap(dashboard, R.id.layout_notification, R.id.check_notification));
        // Alice manages polls: her fourth tab lists them, and the toolbar starts a new one.
        assertEquals("Polls", titleAfterTap(dashboard, R.id.layout_competency, R.id.check_competency));
        dashboard.findViewById(R.id.layout_right).performClick();
        assertEquals(SelectPollTemplateActivity.class.getName(), opened(dashboard));
        assertEquals("Home", titleAfterTap(dashboard, R.id.layout_home, R.id.check_home));

        // The organisation allows feedback without a request, so the button asks which one.
        dashboard.findViewById(R.id.button_feedback).performClick();
        // The feedback button opens a chooser dialog; its request option is the one that leads to
        // FeedbackActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_request_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(), opened(dashboard));
    }

    @Test
    public void logoutAsksFirstThenEndsTheSession() throws Exception {
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        // The token is read before logout so it can still be sent to the server once the session
        // has ended.
        String token = appToken();

        // Back on the dashboard asks for confirmation instead of leaving.
        dashboard.onBackPressed();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to log out?", text(question.getWindow().getDecorView(), android.R.id.message));
        question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the posted dismissal, so isShowing reflects the tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isShowing());
        // Declining keeps the dashboard alive.
        assertFalse(dashboard.isFinishing());

        dashboard.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming starts the login screen and finishes the dashboard.
        assertEquals(LoginUserActivity.class.getName(), opened(dashboard));
        assertTrue(dashboard.isFinishing());
        // `get` returns "code body", so the "401 " prefix checks only the status, whatever the
        // body holds.
        assertTrue(get(app, token, "api/employees/current").startsWith("401 "));
    }
}
