/*
 * Declares an AndroidInjector for MessagingService, with a nested Builder as its factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.fcm.MessagingService;

import dagger.android.AndroidInjector;

public interface MessagingServiceSubcomponent extends AndroidInjector<MessagingService> {

    interface Builder extends AndroidInjector.Factory<MessagingService> {
    }

}
