/*
 * Declares the Dagger Android injector for CompetencyFragment, whose Builder factory creates one
 * per fragment instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.competency.CompetencyFragment;

public interface CompetencyFragmentSubcomponent extends dagger.android.AndroidInjector<CompetencyFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<CompetencyFragment> {
    }
}
