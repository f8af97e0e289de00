package com.wellazo.buddyperformance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.wellazo.buddyperformance.server.BuddyServer;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.onboard.Screen;
import com.wellazo.buddyperformance.ui.onboard.login.password.LoginPasswordActivity;
import com.wellazo.buddyperformance.ui.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part for tests of the whole program: the server stand-in on a free port with the app
 * pointed at it through the buddy.api.url setting, a sign-in through the app's own password step,
 * and the launcher started as Android would start it. A test holds it as a rule.
 */
public final class AppTestSupport extends ExternalResource {
    public final BuddyServer server = new BuddyServer();

    @Override
    protected void before() throws Exception {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    public void start() throws Exception {
        // The port can be fixed with BuddyServer.PORT_PROPERTY; by default 0 picks a free one.
        server.start(Integer.getInteger(BuddyServer.PORT_PROPERTY, 0));
        System.setProperty("buddy.api.url", server.url());
        // Tests share one process, which keeps the domain an earlier test's app put.
        RetrofitUrlManager.getInstance().putDomain("api_domain_url", server.url());
        // A click on a bound button turns bound buttons off until the main looper runs again; an
        // earlier test that ended first would leave them off.
        java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The field is static, so it is set with a null target; setAccessible lets it be written
        // whatever its access.
        clicks.setBoolean(null, true);
    }

    public void stop() {
        server.stop();
        // Only the server and the URL setting are undone here; the URL manager's domain and the
        // click flag are reset by the next start().
        System.clearProperty("buddy.api.url");
    }

    /** Runs the main looper, where the app's results arrive, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // A 10-second wall-clock limit polled every 20 ms: the condition may wait on the server's
        // own threads, which idle() alone does not advance.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out");
            // Each turn runs the main looper, so results posted there arrive before the next
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure, so waitFor needs no throws clause.
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity the given one starts, and returns its intent. */
    public static Intent nextStarted(Activity from) {
        // A one-element array lets the lambda store the intent it found, which a local variable
        // cannot do.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept here rather than
        // fetched again.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity an intent names, as Android would. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The views with the id anywhere under the root, in tree order. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<View> found) {
        // A matching group is added before its children, giving tree order, and its children are
        // still searched.
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** Signs in through the password step, as a user would, and returns the dashboard's intent. */
    public Intent signIn(String email, String password) {
        LoginPasswordActivity step = launch(LoginPasswordActivity.class,
                LoginPasswordActivity.newIntent(RuntimeEnvironment.getApplication(), email));
        Screen.submit(step, password);
        Intent next = nextStarted(step);
        // The dashboard intent is only returned, never launched; the password step is finished
        // once it has handed over.
        step.finish();
        return next;
    }

    /** Signs in, then starts the app from its launcher; returns the dashboard it opens. */
    public DashboardActivity openDashboard(String email, String password) {
        // signIn's intent is dropped: the launcher path through the splash opens the dashboard, as
        // on a device signed in before.
        signIn(email, password);
        SplashActivity splash = launch(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Intent dashboard = nextStarted(splash);
        return launch(DashboardActivity.class, dashboard);
    }
}
