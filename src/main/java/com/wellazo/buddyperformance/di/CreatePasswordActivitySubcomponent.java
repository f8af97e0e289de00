/*
 * Declares the Dagger Android injector for CreatePasswordActivity, whose Builder factory creates
 * one per activity instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.createpassword.CreatePasswordActivity;

public interface CreatePasswordActivitySubcomponent extends dagger.android.AndroidInjector<CreatePasswordActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<CreatePasswordActivity> {
    }
}
