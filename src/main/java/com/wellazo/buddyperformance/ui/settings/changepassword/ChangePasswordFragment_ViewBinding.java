/*
 * Connects ChangePasswordFragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and wires the button, and unbind reverses that so the
 * fragment no longer holds the views.
 */
package com.wellazo.buddyperformance.ui.settings.changepassword;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;

/**
 * Binds the fragment's views and the change-password button. The click goes through
 * DebouncingOnClickListener, not a plain OnClickListener.
 */
public class ChangePasswordFragment_ViewBinding implements Unbinder {

    private ChangePasswordFragment target;
    /**
     * Kept so that unbind can remove the click listener from the same button.
     */
    private View changeButtonView;

    public ChangePasswordFragment_ViewBinding(ChangePasswordFragment target, View source) {
        this.target = target;

        // Each required lookup fails at once when the id is missing or the view has another type,
        // instead of leaving the field null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        target.editCurrentPassword = Utils.findRequiredViewAsType(source, R.id.edit_current_password, "field 'editCurrentPassword'", AppCompatEditText.class);
        target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", AppCompatEditText.class);
        View view = Utils.findRequiredView(source, R.id.button_change_password, "method 'changeButtonClicked'");
        changeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View onClickView) {
                target.changeButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordFragment target = this.target;
        // A second call to unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.editCurrentPassword = null;
        target.editNewPassword = null;

        // Removing the listener drops the anonymous listener's reference to target.
        changeButtonView.setOnClickListener(null);
        changeButtonView = null;
    }

}
