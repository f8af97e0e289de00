/*
 * Base RxJava observer for API streams that turns every outcome into either onSuccess or showError
 * while keeping an optional LoadingView in step. Error bodies, from an HttpException in onError or
 * from an unsuccessful Response inside a Retrofit Result in onNext, are parsed into
 * app.feedback.Result by a Gson that registers JsonAdapterFactory. Subclasses supply only
 * onSuccess and showError; the loading view is switched on when the observer is created and off
 * after each item, error or completion.
 */
package app.network;

import com.google.gson.GsonBuilder;
import com.wellazo.buddyperformance.R;

import json.JsonAdapterFactory;
import io.reactivex.observers.DisposableObserver;
import com.blankj.utilcode.util.StringUtils;
import ui.LoadingView;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public abstract class ApiObserver<T> extends DisposableObserver<T> {

    private LoadingView loadingView;

    public ApiObserver() {

    }

    /**
     * Loading turns on when the observer is built, not when it is subscribed.
     */
    public ApiObserver(LoadingView loadingView) {
        this.loadingView = loadingView;

        if (loadingView != null) {
            loadingView.setLoading(true);
        }
    }

    protected abstract void onSuccess(T response);

    protected abstract void showError(app.feedback.Result response);

    /**
     * On an IOException the string is null, and Gson returns null for it, so showError can be
     * given null. A new Gson is built on every call.
     */
    private app.feedback.Result parseErrorBody(ResponseBody body) {
        String string;
        try {
            string = new String(body.bytes());
        }
        catch (IOException e) {
            e.printStackTrace();
            string = null;
        }

        app.feedback.Result result = new GsonBuilder()
                .registerTypeAdapterFactory(JsonAdapterFactory.create())
                .create()
                .fromJson(string, app.feedback.Result.class);

        return result;
    }

    protected void hideLoading() {
        if (this.loadingView != null) {
            this.loadingView.setLoading(false);
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Every throwable reaches showError before the loading view is cleared.
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            ResponseBody body = error.response().errorBody();
            showError(parseErrorBody(body));
        }
        else {
            // Any other throwable is reported with result code 0 and the generic unknown-error
            // message.
            com.blankj.utilcode.util.LogUtils.e(e);
            app.feedback.Result result = app.feedback.Result.builder()
                    .setResultCode(0)
                    .setResultMessage(StringUtils.getString(R.string.error_unknown))
                    .build();
            showError(result);
        }

        hideLoading();
    }

    @Override
    public void onNext(T t) {

        // Result-wrapped calls deliver HTTP errors through onNext
        if (t instanceof Result) {
            Result<?> res = (Result) t;
            Response r = res.response();
            // A Result with no response, as happens when the call failed before any HTTP reply,
            // passes this check and goes to onSuccess unchanged.
            if (r != null && !r.isSuccessful()) {
                showError(parseErrorBody(r.errorBody()));
                hideLoading();
                return;
            }
        }

        onSuccess(t);
        hideLoading();
    }

}
