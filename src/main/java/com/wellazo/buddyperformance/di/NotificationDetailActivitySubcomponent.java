/*
 * Declares an AndroidInjector for NotificationDetailActivity, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail.NotificationDetailActivity;

import dagger.android.AndroidInjector;

public interface NotificationDetailActivitySubcomponent extends AndroidInjector<NotificationDetailActivity> {

    interface Builder extends AndroidInjector.Factory<NotificationDetailActivity> {
    }

}
