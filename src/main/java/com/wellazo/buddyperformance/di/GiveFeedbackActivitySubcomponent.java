/*
 * Declares the Dagger Android injector for GiveFeedbackActivity, whose Builder factory creates one
 * per activity.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.givefeedback.GiveFeedbackActivity;

public interface GiveFeedbackActivitySubcomponent extends dagger.android.AndroidInjector<GiveFeedbackActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<GiveFeedbackActivity> {
    }
}
