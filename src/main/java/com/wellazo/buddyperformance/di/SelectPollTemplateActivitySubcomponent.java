package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate.SelectPollTemplateActivity;

/**
 * Injector for SelectPollTemplateActivity; the nested Builder creates one per activity instance.
 */
public interface SelectPollTemplateActivitySubcomponent extends kg.b_2<SelectPollTemplateActivity> {
    interface Builder extends kg.b_2.a_2<SelectPollTemplateActivity> {
    }
}
