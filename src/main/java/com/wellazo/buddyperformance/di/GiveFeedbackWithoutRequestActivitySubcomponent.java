/*
 * Declares the Dagger Android injector for GiveFeedbackWithoutRequestActivity, whose Builder
 * factory creates one injector per activity instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest.GiveFeedbackWithoutRequestActivity;

public interface GiveFeedbackWithoutRequestActivitySubcomponent extends dagger.android.AndroidInjector<GiveFeedbackWithoutRequestActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GiveFeedbackWithoutRequestActivity> {
    }
}
