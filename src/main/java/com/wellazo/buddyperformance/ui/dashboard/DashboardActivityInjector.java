/*
 * Static setters that give a DashboardActivity its session manager, four presenters and RxBus by
 * assigning straight to its fields. Each setter makes one assignment with no null check and none
 * depends on another, so they can run in any order but must all run before anything reads those
 * fields.
 */
package com.wellazo.buddyperformance.ui.dashboard;

import session.SessionManager;

import presenter.DashboardPresenter;
import logout.LogoutPresenter;
import te.NotificationPresenter;
import presenter.ProfilePresenter;

import bus.RxBus;

public final class DashboardActivityInjector {

    public static void injectSession(DashboardActivity target, SessionManager session) {
        target.session = session;
    }

    public static void injectNotificationPresenter(DashboardActivity target, NotificationPresenter notificationPresenter) {
        target.notificationPresenter = notificationPresenter;
    }

    public static void injectLogoutPresenter(DashboardActivity target, LogoutPresenter logoutPresenter) {
        target.logoutPresenter = logoutPresenter;
    }

    public static void injectProfilePresenter(DashboardActivity target, ProfilePresenter profilePresenter) {
        target.profilePresenter = profilePresenter;
    }

    /**
     * The DashboardPresenter is stored in the field named homePresenter.
     */
    public static void injectHomePresenter(DashboardActivity target, DashboardPresenter homePresenter) {
        target.homePresenter = homePresenter;
    }

    /**
     * The RxBus instance is stored in the field named router.
     */
    public static void injectRouter(DashboardActivity target, RxBus router) {
        target.router = router;
    }
}
