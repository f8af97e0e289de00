/*
 * Fetches the app's feature settings from the APP_SETTINGS endpoint and caches the ttl and etag of
 * a successful response. fetchFeatures passes each call through a debouncer, which later runs
 * requestFeatures. requestFeatures builds the GET request with the cached etag and the app token
 * headers, runs it on the network scheduler and gives handleResponse's result to onSucceeded. A
 * 200 response stores a new FeaturesCache in SettingsManager and returns the body. A 304 or any
 * other code yields null, which is still delivered as a success. Observable errors and a
 * JSONException from request building go to onFailed.
 */
package services;

import android.content.Context;

import com.instabug.library.model.FeaturesCache;
import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;
import com.instabug.library.network.RequestResponse;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TaskDebouncer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.observers.DisposableObserver;

import threading.ThreadSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class FeaturesService {
    private static final String TAG = "FeaturesService";
    private NetworkManager networkManager;
    private static volatile FeaturesService instance = null;
    /**
     * The window is 2 seconds converted to milliseconds, so 2000 ms.
     */
    private final TaskDebouncer debouncer = new TaskDebouncer(TimeUnit.SECONDS.toMillis(2));

    public static FeaturesService getInstance() {
        // Lazily created on first use and shared by every later caller.
        if (instance == null) instance = new FeaturesService();
        return instance;
    }

    private FeaturesService() {
        networkManager = new NetworkManager();
    }

    /**
     * The If-Match header is added only when a stored cache has a non-null etag. The app token
     * header is added on every request, cached or not.
     */
    Request buildRequest(Context context, NetworkManager networkManager) throws JSONException {
        Request request = networkManager.buildRequest(
                context,
                Request.Endpoint.APP_SETTINGS,
                Request.RequestMethod.Get
        );

        FeaturesCache featuresCache = SettingsManager.getInstance().getFeaturesCache();
        if (featuresCache != null && featuresCache.getEtag() != null) {
            String etag = featuresCache.getEtag();
            if (etag != null) {
                request.addHeader(new Request.RequestParameter("If-Match", etag));
            }
        }

        request.addHeader(
                new Request.RequestParameter(
                        "IBG-APP-TOKEN",
                        SettingsManager.getInstance().getAppToken()
                )
        );

        return request;
    }

    /**
     * Nothing runs immediately; the network request happens only when the debouncer executes the
     * task.
     */
    public void fetchFeatures(final Context context, final Request.Callbacks<String, Throwable> callbacks) {
        debouncer.debounce(new Runnable() {
            @Override
            public void run() {
                requestFeatures(context, callbacks);
            }
        });
    }

    private void requestFeatures(Context context, final Request.Callbacks<String, Throwable> callbacks) {
        try {
            InstabugSDKLogger.d(TAG, "Getting enabled features for this application");

            // buildRequest can throw a JSONException, which the catch below reports through
            // onFailed.
            Request request = buildRequest(context, networkManager);

            // Only subscribeOn is applied, with no observeOn, so the callbacks are not moved to
            // the main thread.
            networkManager.doRequest(request)
                    .subscribeOn(ThreadSchedulers.networkScheduler())
                    .subscribe(new DisposableObserver<RequestResponse>() {
                        @Override
                        public void onStart() {
                            InstabugSDKLogger.addVerboseLog(TAG, "getAppFeatures request started");
                        }

                        @Override
                        public void onNext(RequestResponse requestResponse) {
                            // handleResponse returns null for 304 and unhandled codes, so callers
                            // must accept a null body in onSucceeded.
                            callbacks.onSucceeded(handleResponse(requestResponse));
                        }

                        @Override
                        public void onComplete() {
                            InstabugSDKLogger.addVerboseLog(TAG, "getAppFeatures request completed");
                        }

                        @Override
                        public void onError(Throwable e) {
                            InstabugSDKLogger.e(TAG, "getAppFeatures request got error: " + e.getMessage());

                            callbacks.onFailed(e);
                        }
                    });

        } catch (JSONException e) {
            callbacks.onFailed(e);
        }

    }

    /**
     * Maps a response to the body string for a 200 response and to null otherwise, updating the
     * cache only on 200.
     */
    private String handleResponse(RequestResponse requestResponse) {
        int resCode = requestResponse.getResponseCode();
        InstabugSDKLogger.d(TAG, "getAppFeatures: " + requestResponse.toString());
        // Process the `requestResponse.getResponseBody()`
        String featuresResponse;
        switch (resCode) {
            case 200:
                // Cache the ttl and etag of the response
                featuresResponse = (String) requestResponse.getResponseBody();
                // The ttl stays 0 when the body is null or has no ttl key, while a body like
                // {"ttl":3600} yields 3600.
                long ttl = 0;
                try {
                    if (featuresResponse != null) {
                        JSONObject json = new JSONObject(featuresResponse);
                        ttl = json.optLong("ttl", 0);
                    }

                    Map<String, String> headers = requestResponse.getHeaders();
                    // The etag is read from the response's If-Match header, and a missing header
                    // stores null.
                    String etag = headers.get("If-Match");

                    // The new cache combines the parsed ttl, a fixed version string and the etag,
                    // replacing any earlier cache.
                    FeaturesCache featuresRes = new FeaturesCache(ttl, "10.8.1", etag);

                    SettingsManager.getInstance().setFeaturesCache(featuresRes);

                } catch (JSONException e) {
                    // An unparsable body skips caching with a warning, but the body is still
                    // returned to the caller.
                    InstabugSDKLogger.w(TAG, "Failed to cache features settings due to: " + e.getMessage());
                }

                return featuresResponse;
            // Not modified, so the existing cache is left as it is and null is returned.
            case 304:
                InstabugSDKLogger.d(TAG, "Features list did not get modified. Moving on...");
                break;
            // Every other status, including error codes, also returns null instead of calling
            // onFailed.
            default:
                InstabugSDKLogger.d(TAG, "Caught unhandled case with code (" + resCode + ")");
                break;
        }
        return null;
    }
}
