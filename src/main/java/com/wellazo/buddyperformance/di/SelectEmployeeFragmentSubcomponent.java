/*
 * Declares the Dagger Android injector for SelectEmployeeFragment, whose Builder factory creates
 * one per fragment instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee.SelectEmployeeFragment;

public interface SelectEmployeeFragmentSubcomponent extends dagger.android.AndroidInjector<SelectEmployeeFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<SelectEmployeeFragment> {
    }
}
