package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.home.HomeFragment;

/**
 * Injector for HomeFragment; its nested Builder creates it per fragment instance.
 */
public interface HomeFragmentSubcomponent extends kg.b_2<HomeFragment> {
    interface Builder extends kg.b_2.a_2<HomeFragment> {
    }
}
