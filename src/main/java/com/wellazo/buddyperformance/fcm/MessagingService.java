/*
 * Turns incoming push data messages into system notifications and passes each new registration
 * token to tokenManager. onMessageReceived parses the "aps" and "notification" payload values with
 * Gson and hands both objects to showNotification. showNotification picks the tap intent, builds
 * the notification, may load a circular large icon, and posts it. The tap intent opens
 * SplashActivity, or opens DashboardActivity with extras that its handleNotificationExtras turns
 * into an action. tokenManager is assigned from outside the class, as MessagingServiceInjector
 * does, and must be set before onNewToken runs.
 */
package com.wellazo.buddyperformance.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.splash.SplashActivity;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import startup.AppInitializer;

import json.JsonAdapterFactory;

import app.feedback.AlertSummary;
import app.feedback.IdentifiedType;
import app.feedback.PushNotification;

import session.ApiInterceptor;

import xf.StringUtils;

import com.bumptech.glide.request.RequestOptions;

public class MessagingService extends FirebaseMessagingService {


    /**
     * Package-private so MessagingServiceInjector can assign it. It stays null until something
     * assigns it, and onNewToken dereferences it.
     */
    ApiInterceptor tokenManager;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so tokenManager is assigned before the base
        // service's own setup runs.
        AppInitializer.inject(this);
        super.onCreate();
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Each new registration token is handed to tokenManager.updateToken.
        tokenManager.updateToken(s);
    }


    /**
     * Both arguments must be non-null, because alert.getAlert() and ident.getType() are called on
     * them without checks.
     */
    private void showNotification(AlertSummary alert, IdentifiedType ident) {
        // This is the fallback when the push carries no type: the tap starts the app at the splash
        // screen.
        Intent intent = new Intent(this, SplashActivity.class);

        if (ident.getType() != null) {
            // createIntent(this) selects dashboard tab 1. Any non-null type, including one the
            // switch does not list, replaces the splash intent with this dashboard intent.
            intent = DashboardActivity.createIntent(this);
            // Map the push type to the event the dashboard handles
            switch (ident.getType()) {

                case "0":
                    intent.putExtra("extra_notification_event_type", 1);
                    break;

                case "1":
                    intent.putExtra("extra_notification_event_type", 2);
                    // For types "1", "3", "4" and "6" the id must be a decimal integer string.
                    // Otherwise Integer.parseInt throws NumberFormatException, and nothing here
                    // catches it.
                    intent.putExtra("extra_notification_id", Integer.parseInt(ident.getId()));
                    break;

                case "2":
                    intent.putExtra("extra_notification_event_type", 3);
                    break;

                case "3":
                    intent.putExtra("extra_notification_event_type", 4);
                    intent.putExtra("extra_notification_id", Integer.parseInt(ident.getId()));
                    break;

                case "4":
                    intent.putExtra("extra_notification_event_type", 5);
                    intent.putExtra("extra_notification_id", Integer.parseInt(ident.getId()));
                    break;

                case "6":
                    intent.putExtra("extra_notification_event_type", 6);
                    intent.putExtra("extra_notification_id", Integer.parseInt(ident.getId()));
                    break;

                // Type "5" and any unlisted value land here. The dashboard then opens with no
                // event extra, which its handleNotificationExtras reads as event 0, so it only
                // reloads the profile.
                default:
                    break;
            }
        }

        // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already in the task, the
        // activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Random random = new Random();
        // nextInt(8999) yields 0..8998, so the id falls in 1000..9998; for example, a draw of 0
        // gives 1000 and a draw of 8998 gives 9998.
        int notificationId = random.nextInt(8999) + 1000;

        // The random number also serves as the request code, because PendingIntents that differ
        // only in extras count as the same one. FLAG_ONE_SHOT lets the intent fire once, and
        // FLAG_IMMUTABLE keeps its extras fixed.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Title and body come from the nested PushNotification. The body is also set as
        // BigTextStyle text so a long body can expand.
        PushNotification pushNotification = alert.getAlert();

        // The builder's channel id "channel_id" must equal the id of the channel created below for
        // Android O and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
                "channel_id")
                .setSmallIcon(R.drawable.ic_notification_feedback)
                .setContentTitle(pushNotification.getTitle())
                .setContentText(pushNotification.getBody())
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(pushNotification.getBody()))
                .setSound(alarmSound)
                .setContentIntent(pendingIntent);

        try {
            if (!StringUtils.isEmpty(pushNotification.getImageUrl())) {
                // submit().get() blocks the current thread until the circle-cropped bitmap is
                // ready. On InterruptedException or ExecutionException the stack trace is printed
                // and the notification is posted without a large icon.
                Bitmap bitmap = Glide.with(this)
                        .asBitmap()
                        .load(pushNotification.getImageUrl())
                        .apply(RequestOptions.circleCropTransform())
                        .submit()
                        .get();
                notificationBuilder.setLargeIcon(bitmap);
            }
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

        // SDK_INT is the API level of the device the app is running on.
        final int targetVersionCode = Build.VERSION.SDK_INT;

        if (targetVersionCode >= android.os.Build.VERSION_CODES.N) {
            notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);

        } else {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (targetVersionCode >= android.os.Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change its importance, so
            // repeating this for every message keeps the first settings.
            String channelNameDescr = getString(R.string.channel_name);
            NotificationChannel channel = new NotificationChannel("channel_id", channelNameDescr, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Posting under the random id usually adds a separate notification rather than replacing
        // an earlier one.
        notificationManager.notify(notificationId, notificationBuilder.build());

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Payload values are read by key, as PushNotification2 names them: "aps" is parsed as
        // AlertSummary and "notification" as IdentifiedType.
        Map<String, String> data = remoteMessage.getData();


        // The "aps" value holds the alert, the "notification" value its type
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        // Registers the adapters from JsonAdapterFactory.create() for the two fromJson calls
        // below. A new Gson is built for every message.
        Gson gson = gsonBuilder.registerTypeAdapterFactory(JsonAdapterFactory.create())
                .create();

        // A missing key makes data.get return null, and Gson.fromJson returns null for null input.
        // Both keys must therefore be present, or showNotification fails on the null object.
        AlertSummary alert = gson.fromJson(data.get("aps"), AlertSummary.class);
        IdentifiedType ident = gson.fromJson(data.get("notification"), IdentifiedType.class);

        showNotification(alert, ident);
    }
}
