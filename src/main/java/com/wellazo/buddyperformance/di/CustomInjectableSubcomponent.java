package com.wellazo.buddyperformance.di;

import otp.OtpFragment;

/**
 * Injector for OtpFragment, which lives outside the app's ui packages.
 */
public interface CustomInjectableSubcomponent extends kg.b_2<OtpFragment> {
    interface Builder extends kg.b_2.a_2<OtpFragment> {
    }
}
