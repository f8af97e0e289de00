/*
 * Declares the Dagger Android injector for FeedbackActivity, with a Builder factory per activity.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.feedback.FeedbackActivity;

public interface FeedbackActivitySubcomponent extends dagger.android.AndroidInjector<FeedbackActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<FeedbackActivity> {
    }
}
