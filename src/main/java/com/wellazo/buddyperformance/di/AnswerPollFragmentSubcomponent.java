package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.answer.AnswerPollFragment;

/**
 * Injector for AnswerPollFragment; its nested Builder creates it per fragment instance.
 */
public interface AnswerPollFragmentSubcomponent extends kg.b_2<AnswerPollFragment> {
    interface Builder extends kg.b_2.a_2<AnswerPollFragment> {
    }
}
