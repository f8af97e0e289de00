/*
 * Hosts the activation-code screen: createIntent packs the email, an optional prefilled code and
 * the forgot-password flag into extras, and createFragment reads them back to build
 * ActivationCodeFragment.
 */
package com.wellazo.buddyperformance.ui.onboard.activationcode;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.SingleFragmentActivity;

public class ActivationCodeActivity extends SingleFragmentActivity {

    /**
     * The extra keys written here must match the ones read in createFragment; email and code may
     * be null.
     */
    public static Intent createIntent(Context context, String email, String initialCode, boolean isStartFromForgotPassword) {
        Intent intent = new Intent(context, ActivationCodeActivity.class);
        intent.putExtra("extra_email", email);
        intent.putExtra("extra_code", initialCode);
        intent.putExtra("extra_is_start_from_forgot_password", isStartFromForgotPassword);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        // A missing flag extra defaults to false, so the screen then follows the signup path.
        return ActivationCodeFragment.newInstance(intent.getStringExtra("extra_email"), intent.getStringExtra("extra_code"), intent.getBooleanExtra("extra_is_start_from_forgot_password", false));
    }
}
