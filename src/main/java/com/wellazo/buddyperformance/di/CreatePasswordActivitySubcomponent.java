package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.createpassword.CreatePasswordActivity;

/**
 * Injector for CreatePasswordActivity; its nested Builder creates it per activity instance.
 */
public interface CreatePasswordActivitySubcomponent extends kg.b_2<CreatePasswordActivity> {
    interface Builder extends kg.b_2.a_2<CreatePasswordActivity> {
    }
}
