package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest.GiveFeedbackWithoutRequestActivity;

/**
 * Injector for GiveFeedbackWithoutRequestActivity; the nested Builder creates one per activity
 * instance.
 */
public interface GiveFeedbackWithoutRequestActivitySubcomponent extends kg.b_2<GiveFeedbackWithoutRequestActivity> {
    interface Builder extends kg.b_2.a_2<GiveFeedbackWithoutRequestActivity> {
    }
}
