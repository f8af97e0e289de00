/*
 * Declares the Dagger Android injector for SelectPollTemplateActivity, whose Builder factory
 * creates one per activity instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate.SelectPollTemplateActivity;

public interface SelectPollTemplateActivitySubcomponent extends dagger.android.AndroidInjector<SelectPollTemplateActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<SelectPollTemplateActivity> {
    }
}
