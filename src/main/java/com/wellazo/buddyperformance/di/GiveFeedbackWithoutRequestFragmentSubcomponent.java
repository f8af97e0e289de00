/*
 * Declares the Dagger Android injector for GiveFeedbackWithoutRequestFragment, whose Builder
 * factory creates one injector per fragment instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest.GiveFeedbackWithoutRequestFragment;

public interface GiveFeedbackWithoutRequestFragmentSubcomponent extends dagger.android.AndroidInjector<GiveFeedbackWithoutRequestFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GiveFeedbackWithoutRequestFragment> {
    }
}
