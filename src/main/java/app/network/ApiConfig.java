/*
 * Builds the app's HTTP client stack and acts as an OkHttp interceptor that reacts to error
 * responses. intercept sends each request, and when the status is 400 or more it reads the body as
 * a Result; some result codes open the login screen, and one refreshes the auth token under a lock
 * shared by all instances before resending the request with the new user token. The refresh goes
 * through an ApiService made by createApiService, whose client adds device and language headers
 * but does not include this interceptor. The SessionManager2 passed in is read for the current
 * tokens and written with the refreshed one.
 */
package app.network;

import android.content.Context;

import com.google.gson.Gson;
import com.wellazo.buddyperformance.BuddyApp;
import com.wellazo.buddyperformance.data.api.ApiService;
import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserActivity;
import com.wellazo.buddyperformance.util.LocaleUtils;

import app.locale.Language;
import okhttp3.logging.HttpLoggingInterceptor;
import app.feedback.AuthToken;
import app.feedback.Result;
import data.ApiCallAdapterFactory;
import session.ApiInterceptor;
import session.SessionManager2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiConfig implements Interceptor {
    private Context context;
    private ApiInterceptor headerProvider;
    private Gson jsonParser;
    private SessionManager2 sessionManager;
    private ApiCallAdapterFactory baseUrlProvider;
    /**
     * Static, so every ApiConfig in the process shares it and at most one refresh runs at a time.
     */
    private static final Object REFRESH_LOCK = new Object();

    public ApiConfig(Context context, Gson jsonParser, ApiInterceptor headerProvider, SessionManager2 sessionManager, ApiCallAdapterFactory baseUrlProvider) {
        this.context = context;
        this.jsonParser = jsonParser;
        this.headerProvider = headerProvider;
        this.sessionManager = sessionManager;
        this.baseUrlProvider = baseUrlProvider;
    }

    /**
     * The language comes from the BuddyApp instance, not from the stored context; addHeader
     * appends, so a header of the same name already on the request stays alongside the new one.
     */
    private Response addHeaders(Interceptor.Chain chain) throws IOException {
        Language language =  LocaleUtils.getLanguage(BuddyApp.getInstance());
        Request original = chain.request();
        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder.addHeader("X-Device-Type", "1");
        requestBuilder.addHeader("X-Device-Token", headerProvider.getDeviceToken());
        requestBuilder.addHeader("Accept-Language", language.code);
        // Rebuilds with the original method and body, so only the headers differ from the incoming
        // request.
        requestBuilder.method(original.method(), original.body());


        Request request = requestBuilder.build();

        return chain.proceed(request);
    }

    /**
     * Each call builds a new Retrofit and a new OkHttpClient; intercept calls it once per refresh.
     */
    private ApiService createApiService() {
        return createRetrofit().create(ApiService.class);
    }

    private OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read and connect timeouts are one minute each; the write timeout keeps OkHttp's default.
        builder.readTimeout(1L, TimeUnit.MINUTES);
        builder.connectTimeout(1L, TimeUnit.MINUTES);
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                return addHeaders(chain);
            }
        });

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE the logging interceptor stays in the chain but writes nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.interceptors().add(loggingInterceptor);
        return builder.build();
    }

    private Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(baseUrlProvider.getBaseUrl())
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create(jsonParser))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Uses the context given at construction, not the context of the current request.
     */
    private void redirectToLogin() {
        //open login page
        context.startActivity(LoginUserActivity.newIntent(context, 3));
    }

    /**
     * Any response with a code of 400 or more has its body read and parsed as a Result
     * before it is acted on.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (response.code() >= 400) {
            ResponseBody responseBody = response.body();
            // The whole error body is buffered here, so a response returned to the caller carries
            // a copy of these bytes.
            byte[] bodyBytes = responseBody.bytes();
            // Uses the platform default charset, which is UTF-8 on Android.
            String bodyString = new String(bodyBytes);
            Result result = jsonParser.fromJson(bodyString, Result.class);

            // 24912 and 20001 send the user to login, 24913 triggers a token refresh
            if (result.getResultCode() == 24912 || result.getResultCode() == 20001) {
                // After the login screen is opened, the unchanged request is sent again and that
                // second response is what the caller receives.
                redirectToLogin();
                return chain.proceed(chain.request());
            }
            if(result.getResultCode() == 24913) {
                // Read before taking the lock. For example, if two requests both fail with refresh
                // token R1 and the first refreshes it to R2, the second finds R1 differs from R2
                // and just resends.
                String usedRefreshToken = sessionManager.getAuthToken().getRefreshToken();
                synchronized (REFRESH_LOCK) {
                    // A request that waited here while another one refreshed is sent again with
                    // the new token, so the same refresh token is not spent twice.
                    if (usedRefreshToken != null && !usedRefreshToken.equals(sessionManager.getAuthToken().getRefreshToken())) {
                        // Replaces any Authorization value with the stored user token, which is
                        // used as is, with no prefix added.
                        Request requestWithNewToken = chain.request()
                                .newBuilder()
                                .removeHeader("Authorization")
                                .addHeader("Authorization", sessionManager.getAuthToken().getUserToken())
                                .build();
                        return chain.proceed(requestWithNewToken);
                    }
                    // Runs synchronously on this thread while holding the lock, so other requests
                    // that need a refresh wait until it finishes.
                    retrofit2.Response<AuthToken> authTokenResponse =
                            createApiService().refreshToken(sessionManager.getAuthToken().getRefreshToken(),
                                    "YOUR_CLIENT_ID").execute();


                    // A refresh that fails with a status of 400 or more ends in the same
                    // login-and-resend path as the login codes.
                    if(authTokenResponse.code() >= 400) {
                        redirectToLogin();
                        return chain.proceed(chain.request());
                    }

                    if (authTokenResponse.body() != null) {
                        AuthToken authToken = authTokenResponse.body();
                        // The token is saved first because the retry below reads the user token
                        // back from the session store.
                        sessionManager.saveAuthToken(authToken);
                        Request requestDeDuplicated = chain.request()
                                .newBuilder()
                                .removeHeader("Authorization")
                                .addHeader("Authorization", sessionManager.getAuthToken().getUserToken())
                                .build();
                        return chain.proceed(requestDeDuplicated);
                    }
                    else{
                        redirectToLogin();
                        return chain.proceed(chain.request());
                    }
                }
            }
            // the original body was consumed above, so the buffered copy is returned
            return response.newBuilder().body(ResponseBody.create(responseBody.contentType(), bodyBytes)).build();
        }
        // Below 400 the response is returned untouched, and its body is not read.
        return response;
    }
}
