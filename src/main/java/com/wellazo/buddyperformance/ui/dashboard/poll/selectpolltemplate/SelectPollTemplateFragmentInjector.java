/*
 * Static setters that assign the fragment's injected dependencies directly to its package-private
 * fields. pollPresenter and eventBus must be set before onViewCreated, which uses both.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate;

import poll.PollPresenter;

import session.SessionManager;

import bus.RxBus;

public final class SelectPollTemplateFragmentInjector {

    public static void setPresenter(SelectPollTemplateFragment target, SessionManager presenter) {
        target.presenter = presenter;
    }

    public static void setPollPresenter(SelectPollTemplateFragment target, PollPresenter pollPresenter) {
        target.pollPresenter = pollPresenter;
    }

    public static void setEventBus(SelectPollTemplateFragment target, RxBus eventBus) {
        target.eventBus = eventBus;
    }
}
