/*
 * Static setters hand a GiveFeedbackWithoutRequestFragment its session manager and four presenters
 * by writing its package-private fields directly. All five must be called before the fragment's
 * onViewCreated, which attaches the presenters and reads settings through the session manager. Any
 * field left unset fails there.
 */
package com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest;

import competency.CompetencySubmitter;
import competency.EmployeeSubmitter;

import lf.CompetencyPresenter;
import lf.EmployeeLoadPresenter;

import session.SessionManager;

public final class FragmentPresenterBinder {

    public static void injectSessionManager(GiveFeedbackWithoutRequestFragment target, SessionManager manager){
        target.sessionManager = manager;
    }

    public static void injectEmployeeSearch(GiveFeedbackWithoutRequestFragment target, EmployeeLoadPresenter presenter) {
        target.employeeSearch = presenter;
    }

    public static void injectCompetencyPresenter(GiveFeedbackWithoutRequestFragment target, CompetencyPresenter presenter) {
        target.competencyPresenter = presenter;
    }

    public static void injectCompetencySubmitter(GiveFeedbackWithoutRequestFragment target, CompetencySubmitter submitter) {
        target.competencySubmitter = submitter;
    }

    public static void injectEmployeeSubmitter(GiveFeedbackWithoutRequestFragment target, EmployeeSubmitter submitter) {
        target.employeeSubmitter = submitter;
    }

}
