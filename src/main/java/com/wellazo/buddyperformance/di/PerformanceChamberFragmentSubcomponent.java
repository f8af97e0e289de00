/*
 * Declares an AndroidInjector for PerformanceChamberFragment, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.performance.PerformanceChamberFragment;

import dagger.android.AndroidInjector;

public interface PerformanceChamberFragmentSubcomponent extends AndroidInjector<PerformanceChamberFragment> {

    interface Builder extends AndroidInjector.Factory<PerformanceChamberFragment> {
    }

}
