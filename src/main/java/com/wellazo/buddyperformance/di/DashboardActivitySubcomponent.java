package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;

/**
 * Injector for DashboardActivity; its nested Builder creates it per activity instance.
 */
public interface DashboardActivitySubcomponent extends kg.b_2<DashboardActivity> {
    interface Builder extends kg.b_2.a_2<DashboardActivity> {

    }
}
