/*
 * Declares the Dagger Android injector for AnswerPollFragment, whose Builder factory creates one
 * injector per fragment instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.answer.AnswerPollFragment;

public interface AnswerPollFragmentSubcomponent extends dagger.android.AndroidInjector<AnswerPollFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<AnswerPollFragment> {
    }
}
