/*
 * Declares an AndroidInjector for NotificationDetailFragment, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail.NotificationDetailFragment;

import dagger.android.AndroidInjector;

public interface NotificationDetailFragmentSubcomponent extends AndroidInjector<NotificationDetailFragment> {

    interface Builder extends AndroidInjector.Factory<NotificationDetailFragment> {
    }

}
