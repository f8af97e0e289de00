package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.competency.CompetencyFragment;

/**
 * Injector for CompetencyFragment; its nested Builder creates it per fragment instance.
 */
public interface CompetencyFragmentSubcomponent extends kg.b_2<CompetencyFragment> {
    interface Builder extends kg.b_2.a_2<CompetencyFragment> {
    }
}
