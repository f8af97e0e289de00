/*
 * Hosts the password step of login: the email given to newIntent travels as an intent extra and is
 * passed to a new LoginPasswordFragment when the single-fragment host asks for its fragment.
 */
package com.wellazo.buddyperformance.ui.onboard.login.password;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.SingleFragmentActivity;

public class LoginPasswordActivity extends SingleFragmentActivity {
    private static final String EXTRA_EMAIL = "extra_email";

    public static Intent newIntent(Context context, String email) {
        Intent intent = new Intent(context, LoginPasswordActivity.class);
        intent.putExtra(EXTRA_EMAIL, email);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // When the intent carries no email extra, getStringExtra gives null and the fragment gets
        // null as its email.
        return LoginPasswordFragment.newInstance(getIntent().getStringExtra(EXTRA_EMAIL));
    }
}
