/*
 * Declares an AndroidInjector for AnswerPollActivity, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.answer.AnswerPollActivity;

import dagger.android.AndroidInjector;

public interface AnswerPollActivitySubcomponent extends AndroidInjector<AnswerPollActivity> {

    interface Builder extends AndroidInjector.Factory<AnswerPollActivity> {
    }

}
