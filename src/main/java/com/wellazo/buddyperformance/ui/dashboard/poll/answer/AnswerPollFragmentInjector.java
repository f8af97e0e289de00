/*
 * Assigns the fragment's @Inject presenter and interactor fields from outside the class, one
 * setter per field, writing the package-private fields directly.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.answer;

import polldetail.PollDetailInteractor;
import polldetail.PollDetailPresenter;

public final class AnswerPollFragmentInjector {
    public static void setPresenter(AnswerPollFragment instance, PollDetailPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setInteractor(AnswerPollFragment instance, PollDetailInteractor interactor) {
        instance.interactor = interactor;
    }
}
