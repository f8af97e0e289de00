/*
 * Pairs an injector for CreatePollActivity with a method that exposes its Builder as a generic
 * AndroidInjector.Factory. The private constructor blocks instantiation and subclassing from
 * outside.
 */
package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.create.CreatePollActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindSettingsCreateSurvey {

    private ActivityBuilder_BindSettingsCreateSurvey() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CreatePollActivitySubcomponent.Builder builder);

    public interface CreatePollActivitySubcomponent extends AndroidInjector<CreatePollActivity> {

        interface Builder extends AndroidInjector.Factory<CreatePollActivity> {
        }

    }

}
