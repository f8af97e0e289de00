package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.create.CreatePollFragment;

/**
 * Injector for CreatePollFragment; its nested Builder creates it per fragment instance.
 */
public interface CreatePollFragmentSubcomponent extends kg.b_2<CreatePollFragment> {
    interface Builder extends kg.b_2.a_2<CreatePollFragment> {
    }
}
