/*
 * Declares an AndroidInjector for ChartsFragment, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.performance.charts.ChartsFragment;

import dagger.android.AndroidInjector;

public interface ChartsFragmentSubcomponent extends AndroidInjector<ChartsFragment> {

    interface Builder extends AndroidInjector.Factory<ChartsFragment> {
    }

}
