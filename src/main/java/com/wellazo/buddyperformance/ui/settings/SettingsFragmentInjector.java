/*
 * Assigns SettingsFragment's package-private session and presenter fields from outside. Both calls
 * must run before the fragment's view is created.
 */
package com.wellazo.buddyperformance.ui.settings;

import session.SessionManager;

import logout.LogoutPresenter;

public final class SettingsFragmentInjector {
    public static void injectUserAccount(SettingsFragment target, SessionManager userAccount) {
        target.userAccount = userAccount;
    }

    public static void injectPresenter(SettingsFragment target, LogoutPresenter presenter) {
        target.presenter = presenter;
    }
}
