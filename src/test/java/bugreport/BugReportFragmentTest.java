/*
 * Checks BugReportFragment inside a bare FragmentActivity against a local ReportingServer. With
 * reporting enabled, it shows the default title, hint and send-button description. A send posts
 * the prefilled message and the title to the server's bug endpoint and finishes the activity.
 * Texts the host sets as placeholders replace the defaults. With reporting disabled, a send only
 * shows a status line. Each test starts its own server and points NetworkManager at it through a
 * system property. stopServer resets the shared settings afterwards.
 */
package bugreport;

import static com.wellazo.buddyperformance.AppTestSupport.text;
import static com.wellazo.buddyperformance.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.network.NetworkManager;
import com.instabug.library.settings.SettingsManager;
import com.wellazo.buddyperformance.R;

import config.ReportConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import reportingserver.ReportingServer;
import settings.BugSettings;

@RunWith(RobolectricTestRunner.class)
public class BugReportFragmentTest {
    /**
     * A new server for each test, started in startServer and stopped in stopServer.
     */
    private ReportingServer server;

    @Before
    public void startServer() throws Exception {
        server = ReportingServer.start(0);
        // The property is set before any fragment is shown, so sends go to this test's server.
        System.setProperty(NetworkManager.BASE_URL_PROPERTY, server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(NetworkManager.BASE_URL_PROPERTY);
        // BugSettings and SettingsManager are process-wide singletons. The mode one test turns
        // off, and the placeholders another sets, would otherwise carry into later tests. An
        // @After method runs whether the test passed or failed.
        BugSettings.getInstance().setMode(ReportConfig.Mode.ENABLED);
        SettingsManager.getInstance().getCustomPlaceHolders().set(InstabugCustomTextPlaceHolder.Key.REPORT_BUG, null);
        SettingsManager.getInstance().getCustomPlaceHolders().set(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT, null);
    }

    @Test
    public void showsTheBugTextsAndSendsTheReport() throws Exception {
        FragmentActivity activity = show(BugReportFragment.newInstance("Save button does nothing"));
        assertEquals("Report a bug", text(activity.getWindow().getDecorView(), R.id.ibg_reporting_title));
        EditText message = activity.findViewById(R.id.ibg_reporting_message);
        assertEquals("What went wrong?", message.getHint().toString());
        assertEquals("Send bug report", activity.findViewById(R.id.ibg_reporting_send_btn).getContentDescription());

        activity.findViewById(R.id.ibg_reporting_send_btn).performClick();
        // Sending is asynchronous. waitFor pumps the main looper until the activity is finishing,
        // and only then are the received bodies read.
        waitFor(activity::isFinishing);
        // received("bug") lists what reached that endpoint; index 0 is the report from this single
        // click.
        assertEquals("Save button does nothing", server.received("bug").get(0).json.getString("message"));
        // The title that was sent matches the one displayed above.
        assertEquals("Report a bug", server.received("bug").get(0).json.getString("title"));

        // The host's own texts take the place of the built-in ones.
        SettingsManager.getInstance().getCustomPlaceHolders().set(InstabugCustomTextPlaceHolder.Key.REPORT_BUG, "Tell us");
        SettingsManager.getInstance().getCustomPlaceHolders().set(InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT, "Steps?");
        // A new activity and fragment, built after both placeholders are set, this time with a
        // null message.
        activity = show(BugReportFragment.newInstance(null));
        assertEquals("Tell us", text(activity.getWindow().getDecorView(), R.id.ibg_reporting_title));
        assertEquals("Steps?", ((EditText) activity.findViewById(R.id.ibg_reporting_message)).getHint().toString());
    }

    @Test
    public void sendsNothingWhenBugReportingIsOff() {
        BugSettings.getInstance().setMode(ReportConfig.Mode.DISABLED);
        FragmentActivity activity = show(BugReportFragment.newInstance("Crash on start"));
        activity.findViewById(R.id.ibg_reporting_send_btn).performClick();
        // There is no report to wait for, so one idle of the main looper runs what the click
        // posted before the status text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bug reporting is turned off.", text(activity.getWindow().getDecorView(), R.id.ibg_reporting_status));
        // After that idle, an empty list shows that the click sent nothing.
        assertTrue(server.received("bug").isEmpty());
    }

    private static FragmentActivity show(BugReportFragment fragment) {
        // setup() creates, starts and resumes the activity before the fragment is added. commitNow
        // attaches the fragment at once, so its views can be read as soon as show returns.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }
}
