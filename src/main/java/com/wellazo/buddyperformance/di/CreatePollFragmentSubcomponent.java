/*
 * Declares the Dagger Android injector for CreatePollFragment, whose Builder factory creates one
 * per fragment instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.create.CreatePollFragment;

public interface CreatePollFragmentSubcomponent extends dagger.android.AndroidInjector<CreatePollFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<CreatePollFragment> {
    }
}
