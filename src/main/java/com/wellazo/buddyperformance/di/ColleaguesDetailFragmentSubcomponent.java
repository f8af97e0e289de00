/*
 * Declares an AndroidInjector for ColleaguesDetailFragment, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.performance.colleaguesdetail.ColleaguesDetailFragment;

import dagger.android.AndroidInjector;

public interface ColleaguesDetailFragmentSubcomponent extends AndroidInjector<ColleaguesDetailFragment> {

    interface Builder extends AndroidInjector.Factory<ColleaguesDetailFragment> {
    }

}
