package com.wellazo.buddyperformance.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellazo.buddyperformance.BuddyApp;
import com.wellazo.buddyperformance.data.api.ApiService;
import com.wellazo.buddyperformance.util.LocaleUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import config.ApiConfig;
import executors.AppExecutors;
import app.locale.Language;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import data.ApiCallAdapterFactory;
import session.ApiInterceptor;
import session.SessionManager2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import repository.ApiService2;
import repository.RequestInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

abstract class AppModule {

    /**
     * Runs for every outgoing call, so the language is re-read each time and follows locale
     * changes without rebuilding the client.
     */
    private static Response addDeviceHeaders(ApiInterceptor apiInterceptor, Interceptor.Chain chain) throws IOException {
        Language lang = LocaleUtils.getLanguage(BuddyApp.getContext());
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();
        // Header values are fixed strings; the device type is always sent as "1".
        builder.addHeader("X-Device-Type", "1");
        builder.addHeader("X-Device-Token", apiInterceptor.getDeviceToken());
        builder.addHeader("Accept-Language", lang.code);

        // Re-applies the original method and body so the copied request keeps its verb and payload
        // unchanged.
        builder.method(original.method(), original.body());

        Request request = builder.build();
        return chain.proceed(request);
    }

    static ApiService2 provideRepository(ApiService apiService, SessionManager2 handler) {
        return new ApiService2(apiService, handler);
    }

    static ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    static com.google.gson.Gson provideGson() {
        return new com.google.gson.GsonBuilder()
                .registerTypeAdapterFactory(ApiConfig.getGsonSetting())
                .create();
    }

    /**
     * Wrapping the builder with RetrofitUrlManager first lets the base URL be swapped at runtime
     * despite the fixed one given to Retrofit.
     */
    static OkHttpClient provideOkHttpClient(ApiInterceptor apiInterceptor, RequestInterceptor config) {
        OkHttpClient.Builder builder = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder());
        // Both timeouts are one minute; long server calls fail after 60 seconds.
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.connectTimeout(1, TimeUnit.MINUTES);

        // Interceptors run in the order added: device headers first, then logging, then the
        // request interceptor, which therefore sees the added headers.
        builder.interceptors()
                .add((Interceptor) chain -> addDeviceHeaders(apiInterceptor, chain));

        okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // Logging level NONE keeps the interceptor in the chain but writes no request or response
        // data.
        httpLoggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        builder.interceptors().add(httpLoggingInterceptor);

        builder.interceptors().add(config);

        return builder.build();
    }

    /**
     * The base URL comes from the ApiCallAdapterFactory store; only the RxJava2 call adapter is
     * registered.
     */
    static Retrofit provideRetrofit(com.google.gson.Gson gson, OkHttpClient okHttpClient, ApiCallAdapterFactory apiCallAdapterFactory) {

        return new Retrofit.Builder()
                .baseUrl(apiCallAdapterFactory.getBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

    }

    static AppExecutors provideAppExecutors() {
        return new AppExecutors();
    }

    static SharedPreferences providePreferences(Context context) {
        // Every injected SharedPreferences points at the same private "buddy_pref" file.
        return context.getSharedPreferences("buddy_pref", Context.MODE_PRIVATE);
    }

}
