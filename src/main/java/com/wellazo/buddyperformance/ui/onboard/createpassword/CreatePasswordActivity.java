/*
 * Hosts the create-password screen, carrying the account result and the activation code from the
 * activation screen into CreatePasswordFragment through intent extras.
 */
package com.wellazo.buddyperformance.ui.onboard.createpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import app.feedback.Account;

import base.SingleFragmentActivity;

public class CreatePasswordActivity extends SingleFragmentActivity {
    public static Intent createIntent(Context context, Account verificationResult, String activationCode) {
        Intent intent = new Intent(context, CreatePasswordActivity.class);
        // The Account is stored as a Parcelable extra, which is what createFragment reads back.
        intent.putExtra("extra_verification_code", verificationResult);
        intent.putExtra("extra_activation_code", activationCode);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        Parcelable verificationCode = getIntent().getParcelableExtra("extra_verification_code");
        String activationCode = getIntent().getStringExtra("extra_activation_code");
        // The cast back to Account relies on createIntent having stored that type under this key.
        return CreatePasswordFragment.newInstance((Account) verificationCode, activationCode);
    }
}
