/*
 * Assigns a presenter to the fragment's package-visible field, which must happen before the
 * fragment's view is created.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail;

import mvp.CompetencyDetailPresenter;

public final class CompetencyDetailPresenterInjector {
  public static void injectPresenter(CompetencyDetailFragment targetClass, CompetencyDetailPresenter presenter) {
    targetClass.presenter = presenter;
  }
}
