/*
 * Hands ModifyPollFragment its presenter from outside; this must happen before onViewCreated
 * attaches to it.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.modify;

import hf.ModifyPollPresenter;

public final class ModifyPollFragmentInjector {
  public static void injectPresenter(ModifyPollFragment fragment, ModifyPollPresenter presenter) {
    fragment.presenter = presenter;
  }
}
