package com.wellazo.buddyperformance.ui.dashboard.performance.colleaguesdetail;

import colleagues.ColleaguesPresenter;

// Injects the presenter into the fragment's field.
public final class ColleaguesDetailFieldSetter {

  /**
   * The presenter must be set before onViewCreated, which attaches to it right away.
   */
  public static void setPresenter(ColleaguesDetailFragment target, ColleaguesPresenter presenter) {
    target.presenter = presenter;
  }
}
