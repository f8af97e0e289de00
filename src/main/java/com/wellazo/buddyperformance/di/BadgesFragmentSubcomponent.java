/*
 * Declares an AndroidInjector for BadgesFragment, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.performance.badges.BadgesFragment;

import dagger.android.AndroidInjector;

public interface BadgesFragmentSubcomponent extends AndroidInjector<BadgesFragment> {

    interface Builder extends AndroidInjector.Factory<BadgesFragment> {
    }

}
