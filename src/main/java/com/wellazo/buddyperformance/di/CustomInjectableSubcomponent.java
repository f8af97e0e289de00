/*
 * Declares the Dagger Android injector and Builder factory for OtpFragment instances.
 */
package com.wellazo.buddyperformance.di;

import otp.OtpFragment;

public interface CustomInjectableSubcomponent extends dagger.android.AndroidInjector<OtpFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<OtpFragment> {
    }
}
