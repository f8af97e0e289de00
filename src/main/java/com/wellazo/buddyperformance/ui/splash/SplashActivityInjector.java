/*
 * Static setters that assign the session, presenter and app config to SplashActivity's
 * package-private fields, each overwriting any earlier value.
 */
package com.wellazo.buddyperformance.ui.splash;

import data.ApiCallAdapterFactory;
import session.SessionManager;

import screens.SplashPresenter;

public final class SplashActivityInjector {

    public static void injectSession(SplashActivity target, SessionManager session) {
        target.session = session;
    }

    public static void injectPresenter(SplashActivity target, SplashPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectAppConfig(SplashActivity target, ApiCallAdapterFactory appConfig) {
        target.appConfig = appConfig;
    }

}
