package com.wellazo.buddyperformance.di;

import com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee.SelectEmployeeFragment;

/**
 * Injector for SelectEmployeeFragment; its nested Builder creates it per fragment instance.
 */
public interface SelectEmployeeFragmentSubcomponent extends kg.b_2<SelectEmployeeFragment> {
    interface Builder extends kg.b_2.a_2<SelectEmployeeFragment> {
    }
}
