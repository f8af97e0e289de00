/*
 * Assigns the bus and presenter fields of a HomeFragment, one field per static method.
 */
package com.wellazo.buddyperformance.ui.dashboard.home;

import bus.RxBus;

import presenter.HomePresenter;

public final class HomeFragmentInjector {
  public static void injectRxBus(HomeFragment target, RxBus rxBus) {
    target.rxBus = rxBus;
  }

  public static void injectPresenter(HomeFragment target, HomePresenter presenter) {
    target.presenter = presenter;
  }
}
