package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.feedback.FeedbackFragment;

/**
 * Injector for FeedbackFragment; its nested Builder creates it per fragment instance.
 */
public interface FeedbackFragmentSubcomponent extends kg.b_2<FeedbackFragment> {
    interface Builder extends kg.b_2.a_2<FeedbackFragment> {
    }
}
