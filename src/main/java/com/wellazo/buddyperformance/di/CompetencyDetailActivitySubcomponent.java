/*
 * Declares an AndroidInjector for CompetencyDetailActivity, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail.CompetencyDetailActivity;

import dagger.android.AndroidInjector;

public interface CompetencyDetailActivitySubcomponent extends AndroidInjector<CompetencyDetailActivity> {

    interface Builder extends AndroidInjector.Factory<CompetencyDetailActivity> {
    }

}
