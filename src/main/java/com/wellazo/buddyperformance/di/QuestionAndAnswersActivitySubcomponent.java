/*
 * Declares an AndroidInjector for QuestionAndAnswersActivity, with a nested Builder typed as its
 * AndroidInjector.Factory.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.questionandanswers.QuestionAndAnswersActivity;

import dagger.android.AndroidInjector;

public interface QuestionAndAnswersActivitySubcomponent extends AndroidInjector<QuestionAndAnswersActivity> {

    interface Builder extends AndroidInjector.Factory<QuestionAndAnswersActivity> {
    }

}
