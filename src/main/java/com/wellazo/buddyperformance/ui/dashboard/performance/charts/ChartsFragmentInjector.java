/*
 * Hands dependencies to a ChartsFragment by writing straight into its non-private fields: three
 * presenters and the session manager. Each static method makes one plain assignment with no check,
 * so any value passed, null included, replaces the field.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts;

import lf.CompetencyPresenter;

import session.SessionManager;

import chart.ChartCompetencyPresenter;
import chart.KpiPresenter;

public final class ChartsFragmentInjector {
  /**
   * Field injection for employee presenter
   *
   */
  public static void injectEmployeePresenter(
      ChartsFragment instance, CompetencyPresenter employeePresenter) {
    instance.employeePresenter = employeePresenter;
  }

  /**
   * Field injection for session manager
   *
   */
  public static void injectSession(ChartsFragment instance,
      SessionManager session) {
    instance.session = session;
  }

  /**
   * Field injection for competency presenter
   *
   */
  public static void injectCompetencyPresenter(ChartsFragment instance,
      ChartCompetencyPresenter competencyPresenter) {
    instance.competencyPresenter = competencyPresenter;
  }

  /**
   * Field injection for KPI presenter
   *
   */
  public static void injectKpiPresenter(ChartsFragment instance,
      KpiPresenter kpiPresenter) {
    instance.kpiPresenter = kpiPresenter;
  }
}
