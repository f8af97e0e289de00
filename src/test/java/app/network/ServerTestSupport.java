/*
 * Builds the app's network stack in a plain unit test against a local BuddyServer. The constructor
 * starts the server on a port the OS picks and points both the buddy.api.url property and the
 * api_domain_url domain at it. It then builds preferences, interceptors, token store, OkHttp
 * client, Retrofit and repository, each from the ones before it. Tests reach the pieces through
 * public fields: clock to age tokens, tokenStore to save or read them, and repository to make
 * calls. stop() must follow each use.
 */
package app.network;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.wellazo.buddyperformance.data.api.ApiService;
import com.wellazo.buddyperformance.di.ApiServiceFactory;
import com.wellazo.buddyperformance.di.ProvideGsonFactory;
import com.wellazo.buddyperformance.di.ProvideOkHttpClientFactory;
import com.wellazo.buddyperformance.di.ProvideRetrofitFactory;
import com.wellazo.buddyperformance.di.ProvideSharedPreferencesFactory;
import com.wellazo.buddyperformance.di.RepositoryFactory;
import com.wellazo.buddyperformance.server.BuddyServer;

import java.io.IOException;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;

import data.ApiCallAdapterFactory;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import preferences.ApiCallAdapterFactoryFactory;
import preferences.FcmTokenFactory;
import preferences.SessionCleanerFactory;
import retrofit2.Retrofit;
import session.ApiInterceptor;
import session.SessionManager2;

/**
 * Starts the server stand-in on a free port, points the app at it through the buddy.api.url
 * setting, and builds the network objects with the Dagger factories, wired as
 * AppComponentImpl.initialize() wires them.
 */
public final class ServerTestSupport {

    /**
     * A clock the test moves forward, so tokens can age.
     */
    public static final class TestClock extends Clock {
        /**
         * Starts at the real current time and moves only through advance, so no time passes on its
         * own during a test.
         */
        private Instant now = Instant.now();

        public void advance(Duration duration) {
            now = now.plus(duration);
        }

        @Override
        public ZoneId getZone() {
            return ZoneId.systemDefault();
        }

        @Override
        public Clock withZone(ZoneId zone) {
            // The zone is ignored and the same instance is returned, so a clock taken from it with
            // another zone still follows advance.
            return this;
        }

        @Override
        public Instant instant() {
            return now;
        }
    }

    public final TestClock clock = new TestClock();
    /**
     * The server is built with this clock, so advancing it ages tokens as the server judges them.
     */
    public final BuddyServer server = new BuddyServer(clock);
    public final Gson gson = ProvideGsonFactory.provideGson();
    public final SessionManager2 tokenStore;
    public final ApiService2 repository;

    public ServerTestSupport(Application app) throws IOException {
        // Port 0 lets the OS choose a free port; server.url() then gives the real address.
        server.start(0);
        System.setProperty("buddy.api.url", server.url());
        // As SplashActivity does for a signed-in user.
        RetrofitUrlManager.getInstance().putDomain("api_domain_url", server.url());

        SharedPreferences preferences = ProvideSharedPreferencesFactory.provideSharedPreferences(app);
        // deviceTokens goes both to ApiConfig and to the OkHttp client, and addresses goes both to
        // ApiConfig and to Retrofit, so each pair shares one instance.
        ApiInterceptor deviceTokens = FcmTokenFactory.newApiInterceptor(preferences);
        ApiCallAdapterFactory addresses = ApiCallAdapterFactoryFactory.newApiCallAdapterFactory(preferences);
        tokenStore = SessionCleanerFactory.newSessionManager2(app, preferences, gson);
        // ApiConfig gets the same tokenStore that the repository and the tests use, so a token
        // saved through that field is the one it works with.
        ApiConfig apiConfig = AuthInterceptor_Factory.newAuthInterceptor(app, gson, deviceTokens, tokenStore, addresses);
        OkHttpClient client = ProvideOkHttpClientFactory.provideOkHttpClient(deviceTokens, apiConfig);
        Retrofit retrofit = ProvideRetrofitFactory.provideRetrofit(gson, client, addresses);
        ApiService apiService = ApiServiceFactory.provideApiService(retrofit);
        repository = RepositoryFactory.provideRepository(apiService, tokenStore);
    }

    public void stop() {
        server.stop();
        // Clearing the property keeps a later test from reaching this stopped server's address.
        System.clearProperty("buddy.api.url");
    }
}
