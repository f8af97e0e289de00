package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.givefeedback.GiveFeedbackFragment;

/**
 * Injector for GiveFeedbackFragment; its nested Builder creates it per fragment instance.
 */
public interface GiveFeedbackFragmentSubcomponent extends kg.b_2<GiveFeedbackFragment> {
    interface Builder extends kg.b_2.a_2<GiveFeedbackFragment> {
    }
}
