/*
 * Sets the session, like and pass fields of the competency detail fragment from outside it. Each
 * static method writes one field directly, so it must live in the fragment's package, and the
 * fragment sees a value only after the matching setter has run.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail;

import competency.CompetencySubmitter;

import competency.EmployeeSubmitter;

import session.SessionManager;

// Injects dependencies into the fragment's fields.
public final class PerformanceCompetencyDetailFieldSetter {

  public static void setSession(PerformanceCompetencyDetailFragment target, SessionManager session) {
    target.session = session;
  }

  public static void setLikePresenter(PerformanceCompetencyDetailFragment target, CompetencySubmitter likePresenter) {
    target.likePresenter = likePresenter;
  }

  public static void setPassPresenter(PerformanceCompetencyDetailFragment target, EmployeeSubmitter passPresenter) {
    target.passPresenter = passPresenter;
  }
}
