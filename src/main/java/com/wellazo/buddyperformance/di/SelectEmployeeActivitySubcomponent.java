/*
 * Declares an AndroidInjector for SelectEmployeeActivity, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee.SelectEmployeeActivity;

import dagger.android.AndroidInjector;

public interface SelectEmployeeActivitySubcomponent extends AndroidInjector<SelectEmployeeActivity> {

    interface Builder extends AndroidInjector.Factory<SelectEmployeeActivity> {
    }

}
