/*
 * Hosts a single OtpFragment for phone verification. createIntent stores the PhoneVerification
 * parcelable under EXTRA_OTP_INFO, and createFragment reads it back and hands it to the fragment.
 * The !! throws if the activity was started without that extra, so it should be launched through
 * createIntent.
 */
package com.wellazo.buddyperformance.ui.onboard.login.otp

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import base.SingleFragmentActivity
import app.feedback.PhoneVerification
import otp.OtpFragment

class OtpActivity : SingleFragmentActivity() {

    private lateinit var otpInfo: PhoneVerification

    override fun createFragment(): Fragment {
        otpInfo = intent.getParcelableExtra<PhoneVerification>(EXTRA_OTP_INFO)!!
        return OtpFragment.newInstance(otpInfo)
    }

    companion object {

        private const val EXTRA_OTP_INFO = "extra_otp_info"

        @JvmStatic
        fun createIntent(context: Context, otpInfo: PhoneVerification): Intent {
            val intent = Intent(context, OtpActivity::class.java)
            intent.putExtra(EXTRA_OTP_INFO, otpInfo)
            return intent
        }
    }

}
