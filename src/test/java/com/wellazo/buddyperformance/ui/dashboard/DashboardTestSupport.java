package com.wellazo.buddyperformance.ui.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParser;
import com.wellazo.buddyperformance.AppTestSupport;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

/**
 * The dashboard tests' host, with their steps beside the app: another user's calls, the server
 * seen with the app's token, the rows of a list, a pull on a list.
 */
public abstract class DashboardTestSupport {
    /**
     * One client for all tests; its calls go to the test server directly, not through the app.
     */
    protected static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * JUnit needs rule fields to be public.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /**
     * Bruno asks Alice for feedback the given number of times: each request is one more item in
     * her feed box and one more notification.
     */
    public static void askAliceForFeedback(AppTestSupport app, int times) throws IOException {
        String token;
        // A separate login as the second user, so the requests come from someone else and the
        // app's stored session stays as it is.
        try (Response login = CLIENT.newCall(new Request.Builder().url(app.server.url() + "api/account/login")
                .header("X-Client-Id", "YOUR_CLIENT_ID")
                .post(new FormBody.Builder().add("email", "bruno@example.com").add("password", "bruno-pass-1").build())
                .build()).execute()) {
            token = JsonParser.parseString(login.body().string()).getAsJsonObject().get("user_token").getAsString();
        }
        for (int i = 0; i < times; i++) {
            // Subjects count from 0, so the last of 12 calls is "Request 11", the newest.
            post(app, token, "api/feedback-requests",
                    "{\"subject\":\"Request " + i + "\",\"employee_ids\":[1],\"employee_goal_ids\":[2011]}");
        }
    }

    /**
     * The response is closed unread and its status is not checked, so a failed post shows only as
     * a missing row later.
     */
    public static void post(AppTestSupport app, String token, String path, String json) throws IOException {
        CLIENT.newCall(new Request.Builder().url(app.server.url() + path).header("Authorization", token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    public static String get(AppTestSupport app, String token, String path) {
        try (Response response = CLIENT.newCall(new Request.Builder().url(app.server.url() + path)
                .header("Authorization", token).build()).execute()) {
            // Status and body in one string, e.g. "401 ..." or "200 \"0\"", so a test can match
            // both.
            return response.code() + " " + response.body().string();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The app keeps the login response as JSON under auth_token; this returns the user_token it
     * sends as Authorization.
     */
    public static String appToken() {
        String json = RuntimeEnvironment.getApplication().getSharedPreferences("buddy_pref", Context.MODE_PRIVATE)
                .getString("auth_token", null);
        return JsonParser.parseString(json).getAsJsonObject().get("user_token").getAsString();
    }

    /**
     * A pull far enough to refresh: the layout's own listener runs.
     */
    public static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // Runs the registered listener directly instead of a drag gesture, reading the library's
        // private field by name.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Waits for the number of rows of the list (a loading row counts) and their layout.
     */
    public static RecyclerView list(Activity dashboard, int id, int rows) {
        RecyclerView list = dashboard.findViewById(id);
        // An exact count: a page of 10 and the loading row must be 11, not at least 11.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == rows);
        // A short idle so the layout pass places the rows before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list;
    }
}
