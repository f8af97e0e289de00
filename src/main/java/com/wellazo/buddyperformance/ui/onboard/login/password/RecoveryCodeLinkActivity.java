/*
 * Handles an opened recovery link: it takes the code out of the link, URL-encodes it, closes
 * itself and opens the activation code screen with that code.
 */
package com.wellazo.buddyperformance.ui.onboard.login.password;

import android.content.Intent;
import android.os.Bundle;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.onboard.activationcode.ActivationCodeActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import base.BaseLinkActivity;

public class RecoveryCodeLinkActivity extends BaseLinkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);

        Intent intent = getIntent();
        String action = intent.getAction();
        // Stays empty when the intent is not a VIEW action or encoding fails, and in that case is
        // passed on unchanged.
        String encodedToken = "";
        if (Intent.ACTION_VIEW.equals(action)) {
            // The recovery code is everything after "code=" in the opened link.
            String fullurl = intent.getData().toString();
            String token = fullurl.substring(fullurl.indexOf("code=") + 5);
            try {
                // Percent-encodes the code as UTF-8; for example, a b/c becomes a+b%2Fc.
                encodedToken = URLEncoder.encode(token, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // finish only schedules this screen's removal, so the startActivity below still runs, and
        // the link screen does not stay behind the activation screen.
        finish();
        startActivity(ActivationCodeActivity.createIntent(this, null, encodedToken,true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
