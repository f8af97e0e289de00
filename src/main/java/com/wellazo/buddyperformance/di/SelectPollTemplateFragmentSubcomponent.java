/*
 * Declares the Dagger Android injector for SelectPollTemplateFragment, whose Builder factory
 * creates one per fragment instance.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate.SelectPollTemplateFragment;

public interface SelectPollTemplateFragmentSubcomponent extends dagger.android.AndroidInjector<SelectPollTemplateFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<SelectPollTemplateFragment> {
    }
}
