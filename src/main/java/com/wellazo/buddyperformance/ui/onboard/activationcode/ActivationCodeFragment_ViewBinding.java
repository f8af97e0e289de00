/*
 * Connects ActivationCodeFragment to its inflated layout. The constructor looks up the toolbar,
 * code input and resend button, stores them in the fragment's fields, and installs click and
 * editor-action listeners that call back into the fragment. It keeps the button and edit-text
 * views so that unbind can remove those listeners and clear every reference again.
 */
package com.wellazo.buddyperformance.ui.onboard.activationcode;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;
import com.wellazo.buddyperformance.view.onboardedittextview.OnBoardEditTextView;

public class ActivationCodeFragment_ViewBinding implements Unbinder {

    private ActivationCodeFragment target;
    private View buttonResendView;
    private View editTextView;

    public ActivationCodeFragment_ViewBinding(final ActivationCodeFragment target, View source) {
        this.target = target;
        // A required lookup throws an exception naming the field if the id is missing or the view
        // has the wrong type, so the layout and the fields must stay in step.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        target.onBoardEditTextView = Utils.findRequiredViewAsType(source, R.id.view_on_board_edit_text, "field 'onBoardEditTextView'", OnBoardEditTextView.class);
        // The view is looked up once, cast for the field, and kept in buttonResendView for unbind.
        View buttonResend = Utils.findRequiredView(source, R.id.button_resend, "field 'buttonResend' and method 'resendClicked'");
        target.buttonResend = Utils.castView(buttonResend, R.id.button_resend, "field 'buttonResend'", AppCompatButton.class);
        buttonResendView = buttonResend;
        // Debouncing drops clicks that arrive right after one has been handled, so a double tap
        // does not trigger resendClicked twice.
        buttonResend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.resendClicked();
            }
        });
        // R.id.edit_text is found anywhere in the inflated layout and must be a TextView for the
        // cast below.
        View editText = Utils.findRequiredView(source, R.id.edit_text, "method 'activationDoneClicked'");
        editTextView = editText;
        ((TextView) editText).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView editor, int actionId, KeyEvent actionEvent) {
                return target.activationDoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivationCodeFragment target = this.target;
        // A second unbind finds target already null and throws, so unbind must be called only once
        // per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.onBoardEditTextView = null;
            target.buttonResend = null;
            // Listeners are cleared so the views no longer call into a fragment whose fields are
            // now null.
            buttonResendView.setOnClickListener(null);
            buttonResendView = null;
            ((TextView) editTextView).setOnEditorActionListener(null);
            editTextView = null;
        }
    }
}
