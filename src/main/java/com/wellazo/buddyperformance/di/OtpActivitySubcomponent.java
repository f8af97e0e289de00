package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.login.otp.OtpActivity;

/**
 * Injector for OtpActivity; its nested Builder creates it per activity instance.
 */
public interface OtpActivitySubcomponent extends kg.b_2<OtpActivity> {
    interface Builder extends kg.b_2.a_2<OtpActivity> {
    }
}
