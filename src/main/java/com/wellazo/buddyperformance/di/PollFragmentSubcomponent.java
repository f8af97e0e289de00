package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.PollFragment;

/**
 * Injector for PollFragment; its nested Builder creates it per fragment instance.
 */
public interface PollFragmentSubcomponent extends kg.b_2<PollFragment> {
    interface Builder extends kg.b_2.a_2<PollFragment> {
    }
}
