package com.wellazo.buddyperformance.ui.dashboard.performance.badges;

import badge.BadgesPresenter;
import badge.CompetencyBadgesPresenter;

/**
 * Assigns the two presenters to package-visible fields on the fragment. It performs no null
 * checks.
 */
public final class BadgesFragmentInjector {
  public static void injectFirstPresenter(BadgesFragment target, BadgesPresenter firstPresenter) {
    target.badgesPresenter = firstPresenter;
  }

  public static void injectSecondPresenter(BadgesFragment target, CompetencyBadgesPresenter secondPresenter) {
    target.competencyBadgesPresenter = secondPresenter;
  }
}
