/*
 * Static setter that gives a CompetencyFragment its CompetencyListPresenter by direct field
 * assignment.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency;

import competency.CompetencyListPresenter;

public final class CompetencyFragmentInjector {

    public static void injectPresenter(CompetencyFragment target, CompetencyListPresenter presenter) {
        target.presenter = presenter;
    }
}
