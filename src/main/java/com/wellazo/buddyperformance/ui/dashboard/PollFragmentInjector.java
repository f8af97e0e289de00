/*
 * Static setters that give a PollFragment its session manager, PollPresenter and RxBus by direct
 * field assignment; they are independent and check nothing, so a null argument just leaves that
 * field null.
 */
package com.wellazo.buddyperformance.ui.dashboard;

import poll.PollPresenter;

import session.SessionManager;

import bus.RxBus;

public final class PollFragmentInjector {

    public static void injectSession(PollFragment target, SessionManager session) {
        target.session = session;
    }

    public static void injectPresenter(PollFragment target, PollPresenter presenter) {
        target.presenter = presenter;
    }

    public static void injectRouter(PollFragment target, RxBus router) {
        target.router = router;
    }
}
