/*
 * Declares an AndroidInjector for CompetenciesActivity, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.settings.competencies.CompetenciesActivity;

import dagger.android.AndroidInjector;

public interface CompetenciesActivitySubcomponent extends AndroidInjector<CompetenciesActivity> {

    interface Builder extends AndroidInjector.Factory<CompetenciesActivity> {
    }

}
