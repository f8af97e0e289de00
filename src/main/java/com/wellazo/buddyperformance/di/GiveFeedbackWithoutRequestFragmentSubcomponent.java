package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest.GiveFeedbackWithoutRequestFragment;

/**
 * Injector for GiveFeedbackWithoutRequestFragment; the nested Builder creates one per fragment
 * instance.
 */
public interface GiveFeedbackWithoutRequestFragmentSubcomponent extends kg.b_2<GiveFeedbackWithoutRequestFragment> {
    interface Builder extends kg.b_2.a_2<GiveFeedbackWithoutRequestFragment> {
    }
}
