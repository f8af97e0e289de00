/*
 * Declares the Dagger Android injector for FeedbackFragment, with a Builder factory per fragment.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.feedback.FeedbackFragment;

public interface FeedbackFragmentSubcomponent extends dagger.android.AndroidInjector<FeedbackFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<FeedbackFragment> {
    }
}
