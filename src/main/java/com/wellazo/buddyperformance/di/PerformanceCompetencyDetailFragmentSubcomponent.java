/*
 * Declares an AndroidInjector for PerformanceCompetencyDetailFragment, with a nested Builder typed
 * as its AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail.PerformanceCompetencyDetailFragment;

import dagger.android.AndroidInjector;

public interface PerformanceCompetencyDetailFragmentSubcomponent extends AndroidInjector<PerformanceCompetencyDetailFragment> {

    interface Builder extends AndroidInjector.Factory<PerformanceCompetencyDetailFragment> {
    }

}
