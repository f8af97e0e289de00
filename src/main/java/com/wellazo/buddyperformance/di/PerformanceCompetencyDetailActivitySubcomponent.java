/*
 * Declares an AndroidInjector for PerformanceCompetencyDetailActivity, with a nested Builder typed
 * as its AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail.PerformanceCompetencyDetailActivity;

import dagger.android.AndroidInjector;

public interface PerformanceCompetencyDetailActivitySubcomponent extends AndroidInjector<PerformanceCompetencyDetailActivity> {

    interface Builder extends AndroidInjector.Factory<PerformanceCompetencyDetailActivity> {
    }

}
