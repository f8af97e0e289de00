/*
 * Declares the Dagger Android injector for HomeFragment, with a Builder factory per fragment.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.home.HomeFragment;

public interface HomeFragmentSubcomponent extends dagger.android.AndroidInjector<HomeFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<HomeFragment> {
    }
}
