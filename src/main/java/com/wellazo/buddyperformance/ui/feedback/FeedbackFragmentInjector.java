/*
 * Static setters that place the session and the three presenters into the fragment's
 * package-visible fields; all four must be set before onViewCreated, which attaches the presenters
 * and reads the session.
 */
package com.wellazo.buddyperformance.ui.feedback;

import lf.CompetencyPresenter;
import lf.EmployeeLoadPresenter;
import lf.ResultPresenter;

import session.SessionManager;

public final class FeedbackFragmentInjector {

    public static void injectCompetencyPresenter(FeedbackFragment instance, CompetencyPresenter competencyPresenter) {
        instance.competencyPresenter = competencyPresenter;
    }

    public static void injectSession(FeedbackFragment instance, SessionManager session) {
        instance.session = session;
    }

    public static void injectEmployeePresenter(FeedbackFragment instance, EmployeeLoadPresenter employeePresenter) {
        instance.employeePresenter = employeePresenter;
    }

    public static void injectFeedbackPresenter(FeedbackFragment instance, ResultPresenter feedbackPresenter) {
        instance.feedbackPresenter = feedbackPresenter;
    }
}
