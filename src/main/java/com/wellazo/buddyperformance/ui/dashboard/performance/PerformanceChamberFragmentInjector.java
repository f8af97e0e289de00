package com.wellazo.buddyperformance.ui.dashboard.performance;

import session.SessionManager;

import colleagues.ColleaguesPresenter;

/**
 * Fills the fragment's package-private repository and presenter. Both must be set before
 * onViewCreated, which uses them.
 */
public final class PerformanceChamberFragmentInjector {
  public static void injectRepository(PerformanceChamberFragment target,
      SessionManager repository) {
    target.repository = repository;
  }

  public static void injectPresenter(PerformanceChamberFragment target,
      ColleaguesPresenter presenter) {
    target.presenter = presenter;
  }
}
