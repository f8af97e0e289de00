/*
 * Binds the toolbar and language list of the change-language layout into ChangeLanguageFragment's
 * fields, and unbind clears them again.
 */
package com.wellazo.buddyperformance.ui.settings.changelanguage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;

public class ChangeLanguageFragment_ViewBinding implements Unbinder {
    private ChangeLanguageFragment target;

    public ChangeLanguageFragment_ViewBinding(ChangeLanguageFragment target, View source) {
        this.target = target;
        // Throws IllegalStateException naming the field if the id is missing or the view has
        // another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        target.recyclerLanguage = Utils.findRequiredViewAsType(source, R.id.recycler_language, "field 'recyclerLanguage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChangeLanguageFragment t = target;
        // A second unbind fails here, because the first one set target to null.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        t.toolbar = null;
        t.recyclerLanguage = null;
    }
}
