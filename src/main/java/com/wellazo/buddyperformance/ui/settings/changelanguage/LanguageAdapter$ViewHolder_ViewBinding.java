/*
 * Fills a language row holder's textContent from the row layout, and unbind clears it.
 * LanguageAdapter.ViewHolder's constructor sets this up through ButterKnife.bind.
 */
package com.wellazo.buddyperformance.ui.settings.changelanguage;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellazo.buddyperformance.R;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LanguageAdapter.ViewHolder target;

    public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
        this.target = target;
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", AppCompatCheckedTextView.class);
    }

    @Override
    public void unbind() {
        LanguageAdapter.ViewHolder t = target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // silently.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        t.textContent = null;
    }
}
