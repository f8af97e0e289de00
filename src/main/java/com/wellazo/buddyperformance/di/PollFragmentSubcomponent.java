/*
 * Declares the Dagger Android injector for PollFragment, with a Builder factory per fragment.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.PollFragment;

public interface PollFragmentSubcomponent extends dagger.android.AndroidInjector<PollFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PollFragment> {
    }
}
