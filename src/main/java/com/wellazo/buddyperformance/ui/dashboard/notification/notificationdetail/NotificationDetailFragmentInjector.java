/*
 * Sets the fragment's package-visible presenter field from outside the class, before the
 * fragment's view is created.
 */
package com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail;

import notification.NotificationDetailPresenter;

public final class NotificationDetailFragmentInjector {
  public static void injectPresenter(NotificationDetailFragment target,
      NotificationDetailPresenter presenter) {
    target.presenter = presenter;
  }
}
