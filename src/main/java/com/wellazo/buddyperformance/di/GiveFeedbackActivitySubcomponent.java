package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.givefeedback.GiveFeedbackActivity;

/**
 * Injector for GiveFeedbackActivity; its nested Builder creates it per activity instance.
 */
public interface GiveFeedbackActivitySubcomponent extends kg.b_2<GiveFeedbackActivity> {
    interface Builder extends kg.b_2.a_2<GiveFeedbackActivity> {
    }
}
