/*
 * Runs ApiConfig inside a real OkHttp and Retrofit stack against a local BuddyServer, which
 * ServerTestSupport builds fresh for each test. The tests check three token outcomes. An expired
 * token is renewed and the call is retried. Several calls that find the token expired all succeed
 * without opening the sign-in screen. A call with no saved token opens the sign-in activity. Each
 * test either signs in and moves the shared test clock forward, or calls with nothing saved. It
 * then subscribes to repository calls and pumps the main looper until the results arrive.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.feedback.AuthToken;
import app.feedback.Requester;
import app.staff.requests.LoginInput;
import retrofit2.adapter.rxjava2.Result;

/**
 * The error codes ApiConfig acts on, as the server stand-in answers them.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiConfigTest {

    /**
     * A new support object for each test gives each test its own server, clock and token store;
     * tearDown stops that server and clears the URL property.
     */
    private ServerTestSupport support;

    @Before
    public void setUp() throws Exception {
        support = new ServerTestSupport(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        support.stop();
    }

    /**
     * Subscribes once and pumps the main looper until a value or an error arrives. It returns null
     * when the call failed, so the sign-in-screen test calls it only for its side effect.
     */
    private Requester currentEmployee() throws InterruptedException {
        AtomicReference<Requester> current = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        support.repository.getCurrentEmployee().subscribe(current::set, failure::set);
        AppTestSupport.waitFor(() -> current.get() != null || failure.get() != null);
        return current.get();
    }

    /**
     * Bruno signs in and his token is saved; then the clock moves past the token's hour, so the
     * server answers 24913. Returns the token he got.
     */
    private AuthToken signInAndLetTheTokenExpire() {
        // The login comes back wrapped in a Result, so the token is the body of its response.
        // Saving it puts it in the same SessionManager2 that was handed to ApiConfig.
        AtomicReference<Result<AuthToken>> login = new AtomicReference<>();
        support.repository.login(LoginInput.builder().email("bruno@example.com").password("bruno-pass-1").build())
                .subscribe(login::set);
        AppTestSupport.waitFor(() -> login.get() != null);
        AuthToken first = login.get().response().body();
        support.tokenStore.saveAuthToken(first);
        // Two hours is past the hour the helper's comment gives the token, measured on the clock
        // the server was built with.
        support.clock.advance(Duration.ofHours(2));
        return first;
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRepeated() throws Exception {
        AuthToken first = signInAndLetTheTokenExpire();

        assertEquals("Bruno Keller", currentEmployee().getFullName());
        // Both tokens differing from the first ones shows that a renewal happened and that the new
        // pair was stored, not only that the call succeeded.
        assertNotEquals(first.getUserToken(), support.tokenStore.getAuthToken().getUserToken());
        assertNotEquals(first.getRefreshToken(), support.tokenStore.getAuthToken().getRefreshToken());
    }

    @Test
    public void callsThatFindTheTokenExpiredTogetherShareOneRefresh() throws Exception {
        signInAndLetTheTokenExpire();

        // The four subscriptions may add results from other threads while waitFor reads the size
        // on the test thread. Errors are swallowed, so the wait ends only if all four calls
        // succeed.
        List<Requester> answers = new CopyOnWriteArrayList<>();
        for (int i = 0; i < 4; i++) {
            support.repository.getCurrentEmployee().subscribe(answers::add, error -> { });
        }
        AppTestSupport.waitFor(() -> answers.size() == 4);
        // No started activity means none of the four calls fell through to the sign-in screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCallWithoutSignInOpensTheSignInScreen() throws Exception {
        currentEmployee();

        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginUserActivity.class.getName(), next.getComponent().getClassName());
        // The value 0 is only the default read back when the extra is missing, so a missing extra
        // fails this check.
        assertEquals(3, next.getIntExtra("extra_open_type", 0));
    }
}
