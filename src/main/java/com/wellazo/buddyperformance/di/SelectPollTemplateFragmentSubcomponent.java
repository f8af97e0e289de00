package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate.SelectPollTemplateFragment;

/**
 * Injector for SelectPollTemplateFragment; the nested Builder creates one per fragment instance.
 */
public interface SelectPollTemplateFragmentSubcomponent extends kg.b_2<SelectPollTemplateFragment> {
    interface Builder extends kg.b_2.a_2<SelectPollTemplateFragment> {
    }
}
