package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.createpassword.CreatePasswordFragment;

/**
 * Injector for CreatePasswordFragment; its nested Builder creates it per fragment instance.
 */
public interface CreatePasswordFragmentSubcomponent extends kg.b_2<CreatePasswordFragment> {
    interface Builder extends kg.b_2.a_2<CreatePasswordFragment> {
    }
}
