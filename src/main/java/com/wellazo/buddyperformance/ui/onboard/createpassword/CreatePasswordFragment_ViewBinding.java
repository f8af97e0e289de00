/*
 * Connects CreatePasswordFragment to its layout. It finds the toolbar and the password input,
 * assigns them to the fragment, and routes the edit text's keyboard action to passwordDoneClicked.
 * The edit text is kept so that unbind can remove its listener and clear the fragment's fields.
 */
package com.wellazo.buddyperformance.ui.onboard.createpassword;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;
import com.wellazo.buddyperformance.view.onboardedittextview.OnBoardEditTextView;

public class CreatePasswordFragment_ViewBinding implements Unbinder {

    private CreatePasswordFragment target;
    private View passwordEditTextView;

    public CreatePasswordFragment_ViewBinding(final CreatePasswordFragment target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        target.onBoardEditTextView = Utils.findRequiredViewAsType(source, R.id.view_on_board_edit_text,
                "field 'onBoardEditTextView'", OnBoardEditTextView.class);
        // The edit text is found inside the inflated layout and must be a TextView for the cast
        // below.
        View doneEditText = Utils.findRequiredView(source, R.id.edit_text, "method 'passwordDoneClicked'");
        passwordEditTextView = doneEditText;
        ((TextView) doneEditText).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView editor, int actionId, KeyEvent actionEvent) {
                return target.passwordDoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreatePasswordFragment target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.onBoardEditTextView = null;
            ((TextView) passwordEditTextView).setOnEditorActionListener(null);
            passwordEditTextView = null;
        }
    }
}
