/*
 * Pairs an injector for ModifyPollActivity with a method that exposes its Builder as a generic
 * AndroidInjector.Factory. The private constructor blocks instantiation and subclassing from
 * outside.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.modify.ModifyPollActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindSettingsModifySurvey {

    private ActivityBuilder_BindSettingsModifySurvey() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            ModifyPollActivitySubcomponent.Builder builder);

    public interface ModifyPollActivitySubcomponent extends AndroidInjector<ModifyPollActivity> {

        interface Builder extends AndroidInjector.Factory<ModifyPollActivity> {
        }

    }

}
