/*
 * Declares the Dagger Android injector for OtpActivity, with a Builder factory per activity.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.onboard.login.otp.OtpActivity;

public interface OtpActivitySubcomponent extends dagger.android.AndroidInjector<OtpActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<OtpActivity> {
    }
}
