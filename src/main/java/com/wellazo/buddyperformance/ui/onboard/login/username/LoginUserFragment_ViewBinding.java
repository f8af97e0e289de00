/*
 * Binds LoginUserFragment's onboard edit text field and routes the editor action of edit_text to
 * emailDoneClicked, returning its result. unbind clears the field and the listener once and throws
 * if it is called again.
 */
package com.wellazo.buddyperformance.ui.onboard.login.username;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.onboardedittextview.OnBoardEditTextView;

public class LoginUserFragment_ViewBinding implements Unbinder {
    private LoginUserFragment target;
    /**
     * Kept only so unbind can remove its editor-action listener.
     */
    private View viewEditText;

    public LoginUserFragment_ViewBinding(final LoginUserFragment target, View source) {
        this.target = target;

        View view;
        target.onBoardEditTextView =
                Utils.findRequiredViewAsType(source, R.id.view_on_board_edit_text, "field 'onBoardEditTextView'", OnBoardEditTextView.class);
        // Looked up by id in the fragment view and cast to TextView so its editor action can be
        // handled here.
        view =
                Utils.findRequiredView(source, R.id.edit_text, "method 'emailDoneClicked'");
        viewEditText = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.emailDoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginUserFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind hit the exception above.
        this.target = null;

        target.onBoardEditTextView = null;

        ((TextView) viewEditText).setOnEditorActionListener(null);
        // Dropping the view after removing the listener leaves no path from this binding to the
        // layout.
        viewEditText = null;
    }
}
