package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellazo.buddyperformance.BuddyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import app.feedback.PhoneVerification;
import app.feedback.Requester;
import app.network.ServerTestSupport;

/**
 * Signs in through LoginPresenter, the ApiService2 repository and Retrofit's ApiService, over the
 * app's OkHttp client, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BuddyApp.class)
public class LoginPresenterTest {

    private static final class RecordingView implements LoginView {
        String error;
        Boolean requireOtp;
        PhoneVerification verification;
        boolean loading;

        @Override
        public void onLoginError(String message) {
            error = message;
        }

        @Override
        public void showLoginResult(boolean requireOtp, PhoneVerification verification) {
            this.requireOtp = requireOtp;
            this.verification = verification;
        }

        @Override
        public void showLoading(boolean loading) {
            this.loading = loading;
        }

        @Override
        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    private ServerTestSupport support;
    private LoginPresenter presenter;
    private RecordingView view;

    @Before
    public void setUp() throws Exception {
        support = new ServerTestSupport(RuntimeEnvironment.getApplication());
        presenter = new LoginPresenter(support.repository, support.gson, support.session);
        view = new RecordingView();
        presenter.attachView(view);
    }

    @After
    public void tearDown() {
        presenter.detachView();
        support.stop();
    }

    @Test
    public void signsInAndTheNextCallCarriesTheToken() throws Exception {
        presenter.login("alice@example.com", "alice-pass-1");
        ServerTestSupport.waitFor(() -> view.requireOtp != null);

        assertFalse(view.requireOtp);
        assertFalse(view.loading);
        assertNotNull(support.tokenStore.getAuthToken());

        AtomicReference<Requester> current = new AtomicReference<>();
        support.repository.getCurrentEmployee().subscribe(current::set);
        ServerTestSupport.waitFor(() -> current.get() != null);
        assertEquals("Alice Moreau", current.get().getFullName());
    }

    @Test
    public void aWrongPasswordShowsTheServerMessage() throws Exception {
        presenter.login("alice@example.com", "not-her-password");
        ServerTestSupport.waitFor(() -> view.error != null);

        assertEquals("The e-mail or password is wrong.", view.error);
        assertNull(view.requireOtp);
        assertFalse(view.loading);
        assertNull(support.tokenStore.getAuthToken());
    }

    @Test
    public void anAccountWithAOneTimeCodeGetsThePhoneVerificationFromTheHeaders() throws Exception {
        presenter.login("chiara@example.com", "chiara-pass-1");
        ServerTestSupport.waitFor(() -> view.requireOtp != null);

        assertTrue(view.requireOtp);
        assertEquals("+15550100003", view.verification.getPhoneNumber());
        assertTrue(view.verification.getRemainingSeconds() > 0);
        assertNull(support.tokenStore.getAuthToken());
    }
}
