/*
 * Declares the Dagger Android injector for GiveFeedbackFragment, whose Builder factory creates one
 * per fragment.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.givefeedback.GiveFeedbackFragment;

public interface GiveFeedbackFragmentSubcomponent extends dagger.android.AndroidInjector<GiveFeedbackFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GiveFeedbackFragment> {
    }
}
