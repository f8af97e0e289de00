/*
 * Assigns a ChangePasswordPresenter to a ChangePasswordFragment's package-private field; the
 * fragment needs it before its view is created.
 */
package com.wellazo.buddyperformance.ui.settings.changepassword;

import password.ChangePasswordPresenter;

public final class ChangePasswordInjector {

    public static void injectPresenter(ChangePasswordFragment target, ChangePasswordPresenter presenter) {
        target.presenter = presenter;
    }

}
