/*
 * Fills the fragment's four package-private dependency fields, one static method per field. The
 * presenters must be set before onViewCreated attaches them, and the session manager before
 * showEmployees runs.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee;

import lf.CompetencyPresenter;
import lf.EmployeeLoadPresenter;
import lf.ResultPresenter;

import session.SessionManager;

public final class SelectEmployeeFragmentInjector {
  public static void injectFeedbackPresenter(SelectEmployeeFragment target,
      CompetencyPresenter object) {
    target.feedbackPresenter = object;
  }

  public static void injectEmployeeRepository(SelectEmployeeFragment target, SessionManager object) {
    target.employeeRepository = object;
  }

  public static void injectEmployeePresenter(SelectEmployeeFragment target,
      EmployeeLoadPresenter object) {
    target.employeePresenter = object;
  }

  public static void injectResultPresenter(SelectEmployeeFragment target, ResultPresenter object) {
    target.resultPresenter = object;
  }
}
