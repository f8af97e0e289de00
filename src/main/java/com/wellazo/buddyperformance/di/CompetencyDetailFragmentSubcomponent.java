package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail.CompetencyDetailFragment;

/**
 * Injector for CompetencyDetailFragment; its nested Builder creates it per fragment instance.
 */
public interface CompetencyDetailFragmentSubcomponent extends kg.b_2<CompetencyDetailFragment> {

    interface Builder extends kg.b_2.a_2<CompetencyDetailFragment> {
    }
}
