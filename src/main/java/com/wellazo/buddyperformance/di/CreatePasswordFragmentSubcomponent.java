/*
 * Declares the Dagger Android injector for CreatePasswordFragment, whose Builder factory creates
 * one per fragment instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.createpassword.CreatePasswordFragment;

public interface CreatePasswordFragmentSubcomponent extends dagger.android.AndroidInjector<CreatePasswordFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<CreatePasswordFragment> {
    }
}
