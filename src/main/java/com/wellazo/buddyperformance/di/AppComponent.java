/*
 * Top-level injector contract: its Builder must receive the Application before build, and inject
 * fills a BuddyApp's dependencies.
 */
package com.wellazo.buddyperformance.di;

import android.app.Application;

import com.wellazo.buddyperformance.BuddyApp;

public interface AppComponent extends dagger.android.AndroidInjector<dagger.android.DaggerApplication> {

    interface Builder {

        AppComponent.Builder application(Application application);

        AppComponent build();

    }

    void inject(BuddyApp app);
}
