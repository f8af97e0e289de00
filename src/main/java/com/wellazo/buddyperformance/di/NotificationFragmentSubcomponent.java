/*
 * Declares an AndroidInjector for NotificationFragment, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.notification.NotificationFragment;

import dagger.android.AndroidInjector;

public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {

    interface Builder extends AndroidInjector.Factory<NotificationFragment> {
    }

}
