package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.modify.ModifyPollFragment;

/**
 * Injector for ModifyPollFragment; its nested Builder creates it per fragment instance.
 */
public interface ModifyPollFragmentSubcomponent extends kg.b_2<ModifyPollFragment> {
    interface Builder extends kg.b_2.a_2<ModifyPollFragment> {
    }
}
