/*
 * Launch screen. After initialization it checks for network access, waits about three seconds, and
 * then opens either the dashboard (through the presenter) when a session is logged in, or the
 * login screen otherwise. Without a network it only shows a message and goes no further. The timer
 * is held in a CompositeDisposable, which onDestroy disposes before detaching the presenter.
 */
package com.wellazo.buddyperformance.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.onboard.login.username.LoginUserActivity;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import views.ContentViewFinder;

import startup.AppInitializer;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import data.ApiCallAdapterFactory;
import session.SessionManager;

import screens.SplashPresenter;
import screens.SplashView;

import xf.DisposableUtils;
import utils.NetworkUtils;
import util.Snackbars;

import base.BaseAppActivity;

public class SplashActivity extends BaseAppActivity implements SplashView {

    /**
     * These three fields are set by SplashActivityInjector. The presenter must already be set when
     * onCreate attaches it.
     */
    SessionManager session;
    SplashPresenter presenter;
    ApiCallAdapterFactory appConfig;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so app setup is finished before the base activity's own
        // creation work.
        AppInitializer.initialize(this);
        super.onCreate(savedInstanceState);
        presenter.attachView(this);

        // With no network the timer is never started, so this screen stays open and shows only the
        // message.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            final String msg = getString(R.string.Validation_Internet);
            Snackbars.showMessage(ContentViewFinder.findContentView(this), msg).show();
        } else {
            // Waits three one-second ticks, then continues on the main thread
            disposables.add(Flowable.interval(1L, TimeUnit.SECONDS)
                    .take(3L)
                    .ignoreElements()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(this::proceedToNextScreen)
                    .subscribe()
            );
        }
    }

    /**
     * Declared to throw Exception because it is passed to doOnComplete as an Rx Action.
     */
    private void proceedToNextScreen() throws Exception {
        if (session.isLoggedIn()) {
            // Maps the domain name api_domain_url in RetrofitUrlManager to appConfig's URL, so
            // requests that name that domain are sent there.
            RetrofitUrlManager.getInstance().putDomain("api_domain_url", appConfig.getDomainUrl());
            presenter.openDashboard();
        } else {
            final Intent intent = LoginUserActivity.newIntent(this, 1);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first stops a pending timer from calling proceedToNextScreen after the
        // presenter is detached.
        DisposableUtils.dispose(disposables);
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void navigateToDashboard() {
        final Intent intent = DashboardActivity.createIntent(this);
        startActivity(intent);
    }

    @Override
    public void showError(String error) {
        Snackbars.showMessage(ContentViewFinder.findContentView(this), error).show();
    }

}
