/*
 * Declares an AndroidInjector for ColleaguesDetailActivity, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.performance.colleaguesdetail.ColleaguesDetailActivity;

import dagger.android.AndroidInjector;

public interface ColleaguesDetailActivitySubcomponent extends AndroidInjector<ColleaguesDetailActivity> {

    interface Builder extends AndroidInjector.Factory<ColleaguesDetailActivity> {
    }

}
