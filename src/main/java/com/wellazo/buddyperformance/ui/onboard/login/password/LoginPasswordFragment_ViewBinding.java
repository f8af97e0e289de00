/*
 * Wires LoginPasswordFragment to its inflated layout when ButterKnife.bind runs. It finds the
 * toolbar, the onboard edit text and the forget-password text and stores them in the fragment's
 * fields. It adds a click handler that calls forgetPasswordClicked and an editor-action handler
 * that returns passwordDoneClicked's result. unbind undoes this once by clearing the fields and
 * listeners, and a second call throws.
 */
package com.wellazo.buddyperformance.ui.onboard.login.password;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;
import com.wellazo.buddyperformance.view.onboardedittextview.OnBoardEditTextView;

public class LoginPasswordFragment_ViewBinding implements Unbinder {
    private LoginPasswordFragment target;
    /**
     * These two views are kept so unbind can remove their listeners after the fragment fields are
     * cleared.
     */
    private View viewForgetPassword;
    private View viewEditText;

    public LoginPasswordFragment_ViewBinding(final LoginPasswordFragment target, View source) {
        this.target = target;

        View view;
        // Lookups go by resource id inside the inflated view; the quoted text names the field or
        // method that needs the view, for the error message when it is missing.
        target.toolbar =
                Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        target.onBoardEditTextView =
                Utils.findRequiredViewAsType(source, R.id.view_on_board_edit_text, "field 'onBoardEditTextView'", OnBoardEditTextView.class);
        view =
                Utils.findRequiredView(source, R.id.text_forget_password, "field 'textForgetPassword' and method 'forgetPasswordClicked'");
        target.textForgetPassword = Utils.castView(view, R.id.text_forget_password, "field 'textForgetPassword'", AppCompatTextView.class);
        viewForgetPassword = view;
        // The debouncing listener drops a click that comes right after another, so a quick double
        // tap sends a single reset request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.forgetPasswordClicked();
            }
        });
        view =
                Utils.findRequiredView(source, R.id.edit_text, "method 'passwordDoneClicked'");
        viewEditText = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.passwordDoneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginPasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.toolbar = null;
        target.onBoardEditTextView = null;
        target.textForgetPassword = null;

        // Removing the listeners means the views no longer reach the fragment through the
        // anonymous handlers.
        viewForgetPassword.setOnClickListener(null);
        viewForgetPassword = null;
        ((TextView) viewEditText).setOnEditorActionListener(null);
        viewEditText = null;
    }
}
