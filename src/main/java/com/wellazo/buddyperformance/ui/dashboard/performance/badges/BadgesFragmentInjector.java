/*
 * Assigns the two presenters of a BadgesFragment from outside it: the BadgesPresenter goes into
 * badgesPresenter and the SummaryPresenter into presenter.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.badges;

import contract.BadgesPresenter;
import contract.SummaryPresenter;

public final class BadgesFragmentInjector {
  public static void injectFirstPresenter(BadgesFragment target, BadgesPresenter firstPresenter) {
    target.badgesPresenter = firstPresenter;
  }

  public static void injectSecondPresenter(BadgesFragment target, SummaryPresenter secondPresenter) {
    target.presenter = secondPresenter;
  }
}
