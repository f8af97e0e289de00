/*
 * Sets the fragment's package-visible dependency fields: the API service, both presenters, the
 * user session and the event bus. The fragment uses all of them from onViewCreated onward, so
 * every setter must run before the view is created.
 */
package com.wellazo.buddyperformance.ui.givefeedback;

import app.network.ApiService2;

import bus.RxBus;

import givefeedback.GiveFeedbackCompetencyPresenter;
import feedback.FeedbackPresenter;

import session.SessionManager;

public final class GiveFeedbackFragmentInjector {
    /**
     * Each setter overwrites the field on the given instance.
     */
    public static void setApiService(GiveFeedbackFragment instance, ApiService2 apiService) {
        instance.apiService = apiService;
    }

    public static void setCompetencyPresenter(GiveFeedbackFragment instance, GiveFeedbackCompetencyPresenter competencyPresenter) {
        instance.competencyPresenter = competencyPresenter;
    }

    public static void setUserSession(GiveFeedbackFragment instance, SessionManager userSession) {
        instance.userSession = userSession;
    }

    public static void setFeedbackPresenter(GiveFeedbackFragment instance, FeedbackPresenter feedbackPresenter) {
        instance.feedbackPresenter = feedbackPresenter;
    }

    public static void setEventBus(GiveFeedbackFragment instance, RxBus eventBus) {
        instance.eventBus = eventBus;
    }
}
