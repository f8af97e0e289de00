/*
 * Declares the Dagger Android injector for CompetencyDetailFragment, with a Builder factory that
 * creates one per fragment instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail.CompetencyDetailFragment;

public interface CompetencyDetailFragmentSubcomponent extends dagger.android.AndroidInjector<CompetencyDetailFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<CompetencyDetailFragment> {
    }
}
