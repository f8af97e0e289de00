/*
 * Handles an opened link that carries an activation code: it takes everything after "code=" in the
 * link, URL-encodes it, and hands it to ActivationCodeActivity with no email and the signup flag,
 * then closes itself.
 */
package com.wellazo.buddyperformance.ui.onboard.activationcode;

import android.content.Intent;
import android.os.Bundle;

import com.wellazo.buddyperformance.R;

import base.BaseLinkActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ActivationCodeLinkActivity extends BaseLinkActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_fragment);
        Intent intent = getIntent();
        String sendCode = "";

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            String url = intent.getData().toString();
            // Everything after the first "code=" is kept; for example, a link ending in ?code=ab12
            // gives ab12.
            String code = url.substring(url.indexOf("code=") + "code=".length());
            try {
                // UTF-8 URL encoding turns spaces into + and reserved characters into %XX escapes.
                sendCode = URLEncoder.encode(code, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Any other action leaves sendCode at its initial value; the link activity finishes in
        // either case.
        finish();
        startActivity(ActivationCodeActivity.createIntent(this, null, sendCode, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
