/*
 * Declares the Dagger Android injector for DashboardActivity, with a Builder factory per activity.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;

public interface DashboardActivitySubcomponent extends dagger.android.AndroidInjector<DashboardActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<DashboardActivity> {

    }
}
