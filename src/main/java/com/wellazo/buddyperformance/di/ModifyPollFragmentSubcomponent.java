/*
 * Declares the Dagger Android injector for ModifyPollFragment, whose Builder factory creates one
 * per fragment instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.modify.ModifyPollFragment;

public interface ModifyPollFragmentSubcomponent extends dagger.android.AndroidInjector<ModifyPollFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ModifyPollFragment> {
    }
}
