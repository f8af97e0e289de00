package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.feedback.FeedbackActivity;

/**
 * Injector for FeedbackActivity; its nested Builder creates it per activity instance.
 */
public interface FeedbackActivitySubcomponent extends kg.b_2<FeedbackActivity> {
    interface Builder extends kg.b_2.a_2<FeedbackActivity> {
    }
}
