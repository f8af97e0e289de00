/*
 * Tests two network services against a local reporting server. The features test covers a request
 * refused without an app token, a two-second window in which repeat calls are dropped, and an ETag
 * sent back as If-Match that yields a not-modified answer. The files test downloads one stored
 * file into its asset file and expects a missing file to fail without leaving anything behind. All
 * callbacks put their results into one queue, which each step reads in turn.
 */
package services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;
import com.instabug.library.settings.SettingsManager;
import com.wellazo.buddyperformance.AppTestSupport;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reportingserver.ReportingServer;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private ReportingServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * There is one queue per test instance; JUnit builds a new instance for each test, so results
     * do not carry over from one test to the next.
     */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        server = ReportingServer.start(0);
        System.setProperty(NetworkManager.BASE_URL_PROPERTY, server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(NetworkManager.BASE_URL_PROPERTY);
    }

    @Test
    public void featuresAreFetchedThenAnsweredNotModifiedForTheCachedEtag() throws Exception {
        FeaturesService service = FeaturesService.getInstance();
        server.setFeatures("{\"ttl\":60,\"surveys\":true}");

        // Without an app token the server refuses the request.
        SettingsManager.getInstance().setAppToken(null);
        service.fetchFeatures(context, callbacks());
        assertTrue(results.poll(5, TimeUnit.SECONDS) instanceof Throwable);

        SettingsManager.getInstance().setAppToken("token-1");
        // Advancing the main looper's clock by three seconds moves past the two-second window
        // after the refused call, so the next call is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        service.fetchFeatures(context, callbacks());
        // Within two seconds of the last one, a call is dropped.
        service.fetchFeatures(context, callbacks());
        // Only one result is expected from the two calls, and it is the features JSON as a string.
        assertTrue(new JSONObject((String) results.poll(5, TimeUnit.SECONDS)).getBoolean("surveys"));

        // The cached ETag goes back as If-Match, and the unchanged features are not sent again.
        String etag = SettingsManager.getInstance().getFeaturesCache().getEtag();
        Request request = service.buildRequest(context, new NetworkManager());
        assertTrue(request.getHeaders().stream().anyMatch(h -> h.getKey().equals("If-Match") && h.getValue().equals(etag)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        service.fetchFeatures(context, callbacks());
        assertEquals("no change", results.poll(5, TimeUnit.SECONDS));
        // Nothing more may arrive within 200 milliseconds, which shows the call dropped earlier
        // produced no late delivery.
        assertNull(results.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void downloadsFilesIntoTheirAssetFile() throws Exception {
        File dir = new File(context.getCacheDir(), "assets");
        AssetEntity logo = new AssetEntity(server.putFile("logo.png", new byte[]{1, 2, 3}), new File(dir, "logo.png"));
        // This URL was never registered with putFile, so the server has nothing to send for it.
        AssetEntity missing = new AssetEntity(server.getUrl() + "/files/gone.png", new File(dir, "gone.png"));

        FilesService.getInstance().downloadFile(context, logo, callbacks());
        assertSame(logo, await());
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(logo.getFile().toPath()));

        FilesService.getInstance().downloadFile(context, missing, callbacks());
        assertTrue(await() instanceof Throwable);
        // A failed download must not leave a partial file at the asset's path.
        assertFalse(missing.getFile().exists());
    }

    /** Lets the main thread run until a result arrives. */
    private Object await() {
        AppTestSupport.waitFor(() -> !results.isEmpty());
        // poll does not block here, because waitFor has already seen the queue hold an item.
        return results.poll();
    }

    private <T> Request.Callbacks<T, Throwable> callbacks() {
        return new Request.Callbacks<T, Throwable>() {
            @Override
            public void onSucceeded(T response) {
                // LinkedBlockingQueue rejects null, so a null success, which the features test
                // treats as not modified, is queued as the text no change.
                results.add(response == null ? "no change" : response);
            }

            @Override
            public void onFailed(Throwable error) {
                results.add(error);
            }
        };
    }
}
