/*
 * Feeds push messages to MessagingService after signing in through DashboardTestSupport's app,
 * then follows the notifications it posts. receive builds a data message with aps and notification
 * JSON fields and runs onMessageReceived on another thread. It then returns the first posted
 * notification after checking its title and text. tap takes the intent saved in that
 * notification's content intent. routes launches the dashboard with that intent and returns the
 * activity it starts. The tests cover where each tested type value leads, and that a new push
 * token reaches the server with the next request.
 */
package com.wellazo.buddyperformance.fcm;

import static com.wellazo.buddyperformance.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.DashboardTestSupport;
import com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail.NotificationDetailActivity;
import com.wellazo.buddyperformance.ui.dashboard.performance.badges.CompetencyBadgeDialogFragment;
import com.wellazo.buddyperformance.ui.dashboard.poll.answer.AnswerPollActivity;
import com.wellazo.buddyperformance.ui.givefeedback.GiveFeedbackActivity;
import com.wellazo.buddyperformance.ui.splash.SplashActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest extends DashboardTestSupport {
    private MessagingService service;
    private NotificationManager notifications;

    @Before
    public void start() {
        app.signIn("alice@example.com", "alice-pass-1");
        service = Robolectric.buildService(MessagingService.class).create().get();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Delivers a data message as Firebase does, off the main thread, and returns the notification
     * it posts.
     */
    private Notification receive(String type, String id, String imageUrl) throws InterruptedException {
        // Cancelling first leaves only this message's notification posted, so get(0) below is the
        // one it produced.
        notifications.cancelAll();
        // The aps title is "Buddy " plus the type, so a null type yields "Buddy null", which the
        // check below also expects. The notification JSON leaves out "type" when it is null, and
        // the aps alert leaves out image_url when none is given.
        RemoteMessage message = new RemoteMessage.Builder("buddy")
                .addData("aps", "{\"badge\":1,\"alert\":{\"title\":\"Buddy " + type + "\",\"body\":\"Something new\""
                        + (imageUrl != null ? ",\"image_url\":\"" + imageUrl + "\"" : "") + "}}")
                .addData("notification", "{\"id\":\"" + id + "\"" + (type != null ? ",\"type\":\"" + type + "\"" : "") + "}")
                .build();
        // The service runs off the main thread. The loop keeps idling the main looper while that
        // thread is alive, so work it posts there can run before the thread ends.
        Thread thread = new Thread(() -> service.onMessageReceived(message));
        thread.start();
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            thread.join(20);
        }
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Buddy " + type, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Something new", notification.extras.getString(Notification.EXTRA_TEXT));
        return notification;
    }

    private Intent tap(String type, String id) throws InterruptedException {
        return shadowOf(receive(type, id, null).contentIntent).getSavedIntent();
    }

    private static Intent routes(Intent tapped, String expected) {
        // The dashboard must start the screen for the tapped type as soon as it is launched. The
        // started intent is returned so its id extra can be checked.
        Intent next = shadowOf(AppTestSupport.launch(DashboardActivity.class, tapped)).getNextStartedActivity();
        assertEquals(expected, next.getComponent().getClassName());
        return next;
    }

    @Test
    public void eachPushTypeShowsANotificationThatOpensItsScreen() throws Exception {
        // The image URL is served by the test server; a non-null large icon shows the image
        // reached the notification.
        Notification withImage = receive("1", "41", app.server.url() + "api/images/employee-2.png");
        assertNotNull(withImage.getLargeIcon());
        Intent tapped = shadowOf(withImage.contentIntent).getSavedIntent();
        // Push type "1" is carried in the tapped intent as event type 2.
        assertEquals(2, tapped.getIntExtra("extra_notification_event_type", 0));
        // The string id "41" arrives as the int extra 41. Since 0 is the default for a missing
        // extra, a missing id fails the check.
        assertEquals(41, routes(tapped, GiveFeedbackActivity.class.getName()).getIntExtra("extra_feedback_id", 0));
        assertEquals(42, routes(tap("3", "42"), NotificationDetailActivity.class.getName())
                .getIntExtra("extra_notification_id", 0));
        assertEquals(43, routes(tap("6", "43"), AnswerPollActivity.class.getName()).getIntExtra("poll_id", 0));

        // Badge 1, Team Player, is a competency badge.
        DashboardActivity badge = AppTestSupport.launch(DashboardActivity.class, tap("4", "1"));
        // The badge dialog can appear after launch, so waitFor polls until the last fragment in
        // the manager is a CompetencyBadgeDialogFragment.
        AppTestSupport.waitFor(() -> {
            List<Fragment> shown = badge.getSupportFragmentManager().getFragments();
            return shown.get(shown.size() - 1) instanceof CompetencyBadgeDialogFragment;
        });

        // "0" (feedback given) and the unmapped "5" stay on home; "2" opens the notifications tab,
        // also on a dashboard already running.
        ActivityController<DashboardActivity> running =
                Robolectric.buildActivity(DashboardActivity.class, tap("0", "")).setup();
        // The controller is kept so the same running dashboard can receive a new intent below.
        assertEquals("Home", text(running.get().getWindow().getDecorView(), R.id.text_title));
        assertNull(shadowOf(running.get()).getNextStartedActivity());
        Intent unmapped = tap("5", "44");
        // For "5" the tapped intent still targets the dashboard but carries no event type extra.
        assertEquals(DashboardActivity.class.getName(), unmapped.getComponent().getClassName());
        assertFalse(unmapped.hasExtra("extra_notification_event_type"));
        // newIntent delivers the tap to the existing activity, as a tap would reach a dashboard
        // already running.
        running.newIntent(tap("2", ""));
        assertEquals("Notifications", text(running.get().getWindow().getDecorView(), R.id.text_title));

        // With no type, the tap opens the splash screen and carries no extras at all.
        Intent noType = tap(null, "45");
        assertEquals(SplashActivity.class.getName(), noType.getComponent().getClassName());
        assertNull(noType.getExtras());
    }

    @Test
    public void newTokenGoesOutWithTheNextRequest() {
        // The service only receives the token here; launching the dashboard makes a request, and
        // waitFor polls until the server's deviceToken(1) equals it.
        service.onNewToken("push-token-1");
        AppTestSupport.launch(DashboardActivity.class, DashboardActivity.createIntent(RuntimeEnvironment.getApplication()));
        AppTestSupport.waitFor(() -> "push-token-1".equals(app.server.deviceToken(1)));
    }
}
