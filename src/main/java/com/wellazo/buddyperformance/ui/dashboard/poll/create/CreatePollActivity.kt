/*
 * Hosts the poll-creation screen as a single fragment. The chosen template travels from this
 * activity's intent extra into the fragment's arguments, and activity results are relayed to the
 * hosted fragments.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.create

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import base.SingleFragmentActivity
import app.feedback.PerformanceReview

class CreatePollActivity : SingleFragmentActivity() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context?, template: PerformanceReview?): Intent {
            val intent = Intent(context, CreatePollActivity::class.java)
            intent.putExtra("extra_create_poll_selected_template", template)
            return intent
        }
    }

    override fun createFragment(): Fragment {
        val selectedTemplate = intent.getParcelableExtra<PerformanceReview>("extra_create_poll_selected_template")!!
        return CreatePollFragment.newInstance(selectedTemplate)
    }

    /**
     * CreatePollFragment filters the forwarded results by its own request code, so other fragments
     * receiving them is harmless.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Employee selection is started from the activity, so results are passed on to the fragments
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
