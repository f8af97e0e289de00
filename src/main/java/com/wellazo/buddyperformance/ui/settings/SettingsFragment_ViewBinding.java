/*
 * Connects the settings layout to SettingsFragment. The constructor looks up each view by id,
 * stores it in the fragment's fields and routes clicks on four views to the fragment's handlers.
 * ButterKnife.bind in onCreateView creates this object and returns it as the Unbinder, and unbind
 * reverses every step. Views that carry a click handler are also kept here, because unbind must
 * remove their listeners after clearing the fragment's fields. A missing or wrongly typed view
 * makes the constructor throw, and the message names the field or method.
 */
package com.wellazo.buddyperformance.ui.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SettingsListView;
import com.wellazo.buddyperformance.view.SimpleToolbar;

public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    private SettingsFragment target;

    /**
     * Kept only so that unbind can remove their click listeners. Views without a handler are not
     * stored here.
     */
    private View changePasswordView, changeLanguageView, competenciesView, logoutView;

    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type, and the given description appears in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        // Looked up untyped first because the same view is both cast into the field and given a
        // click listener.
        changePasswordView = Utils.findRequiredView(source, R.id.list_change_password, "field 'listChangePassword' and method 'changePasswordClicked'");
        target.listChangePassword = Utils.castView(changePasswordView, R.id.list_change_password, "field 'listChangePassword'", SettingsListView.class);
        // The debouncing listener ignores a repeat tap that arrives while an earlier click is
        // still being handled, so a double tap opens the password screen once.
        changePasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.changePasswordClicked();
            }
        });
        changeLanguageView = Utils.findRequiredView(source, R.id.list_change_language, "field 'listChangeLanguage' and method 'changeLanguageClicked'");
        target.listChangeLanguage = Utils.castView(changeLanguageView, R.id.list_change_language, "field 'listChangeLanguage'", SettingsListView.class);
        changeLanguageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.changeLanguageClicked();
            }
        });
        target.listNotification = Utils.findRequiredViewAsType(source, R.id.list_notification, "field 'listNotification'", SettingsListView.class);
        target.listTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.list_terms_and_conditions, "field 'listTermsAndConditions'", SettingsListView.class);
        target.listPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.list_privacy_policy, "field 'listPrivacyPolicy'", SettingsListView.class);
        target.listAboutBuddy = Utils.findRequiredViewAsType(source, R.id.list_about_buddy, "field 'listAboutBuddy'", SettingsListView.class);
        target.listVersion = Utils.findRequiredViewAsType(source, R.id.list_version, "field 'listVersion'", SettingsListView.class);
        competenciesView = Utils.findRequiredView(source, R.id.library, "field 'listCompetencies' and method 'competenciesClicked'");
        target.listCompetencies = Utils.castView(competenciesView, R.id.library, "field 'listCompetencies'", SettingsListView.class);
        competenciesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.competenciesClicked();
            }
        });
        // Logout has a handler but no field, so this view is kept only here.
        logoutView = Utils.findRequiredView(source, R.id.button_logout, "method 'logoutClicked'");
        logoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.logoutClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SettingsFragment t = target;
        // A second call to unbind fails here instead of silently clearing nothing.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the fields stops the fragment from holding on to the views of a destroyed
        // layout.
        t.toolbar = null;
        t.listChangePassword = null;
        t.listChangeLanguage = null;
        t.listNotification = null;
        t.listTermsAndConditions = null;
        t.listPrivacyPolicy = null;
        t.listAboutBuddy = null;
        t.listVersion = null;
        t.listCompetencies = null;

        // Removing the listeners drops the anonymous classes that reference the fragment, so the
        // views no longer keep it reachable.
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;

        changeLanguageView.setOnClickListener(null);
        changeLanguageView = null;

        competenciesView.setOnClickListener(null);
        competenciesView = null;

        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
