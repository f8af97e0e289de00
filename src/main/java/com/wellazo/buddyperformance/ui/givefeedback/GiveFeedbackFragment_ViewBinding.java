/*
 * Binds GiveFeedbackFragment's annotated fields to the views with matching ids in the inflated
 * layout, and sends clicks on the like and pass buttons to likeClicked and passClicked. The
 * constructor does all the lookups at once; unbind later removes the button listeners and nulls
 * every field it set.
 */
package com.wellazo.buddyperformance.ui.givefeedback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleProfileToolbar;
import com.wellazo.buddyperformance.view.flingswipe.SwipeFlingAdapterView;

public class GiveFeedbackFragment_ViewBinding implements Unbinder {

    private GiveFeedbackFragment target;

    private View viewButtonLike;

    private View viewButtonPass;

    /**
     * Every lookup is required: if an id is missing from source or its view has another type, an
     * exception is thrown that names the field or method string passed in. This makes a layout
     * mismatch fail at bind time, not on first use.
     */
    public GiveFeedbackFragment_ViewBinding (final GiveFeedbackFragment target, View source) {
        this.target = target;

        View view;
        target.simpleProfileToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_profile, "field 'simpleProfileToolbar'",
                SimpleProfileToolbar.class);
        target.textSubject = Utils.findRequiredViewAsType(source, R.id.text_subject, "field 'textSubject'", AppCompatTextView.class);
        target.imageCircleState = Utils.findRequiredViewAsType(source, R.id.image_circle_state, "field 'imageCircleState'",
                AppCompatImageView.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", AppCompatTextView.class);
        target.textClock = Utils.findRequiredViewAsType(source, R.id.text_clock, "field 'textClock'", AppCompatTextView.class);
        target.textStateDescription = Utils.findRequiredViewAsType(source, R.id.text_state_description, "field 'textStateDescription'",
                AppCompatTextView.class);
        target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", LinearLayout.class);
        target.flingContainer = Utils.findRequiredViewAsType(source, R.id.swipe_card, "field 'flingContainer'", SwipeFlingAdapterView.class);
        // The button views are kept in fields so that unbind can later remove their listeners.
        view = Utils.findRequiredView(source, R.id.button_like, "method 'likeClicked'");
        viewButtonLike = view;
        // A debouncing listener ignores repeated clicks in quick succession, so a double tap
        // cannot trigger two swipes on two cards.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.likeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_pass, "method 'passClicked'");
        viewButtonPass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View p0) {
                target.passClicked();
            }
        });
    }

    @Override
    public void unbind () {
        GiveFeedbackFragment target = this.target;
        // target doubles as the bound flag: it is cleared first, so a second unbind fails with
        // IllegalStateException and the release steps never run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.simpleProfileToolbar = null;
        target.textSubject = null;
        target.imageCircleState = null;
        target.textDate = null;
        target.textClock = null;
        target.textStateDescription = null;
        target.layoutButtons = null;
        target.flingContainer = null;

        // Removing the listeners stops button views that outlive the binding from calling into the
        // fragment.
        viewButtonLike.setOnClickListener(null);
        viewButtonLike = null;
        viewButtonPass.setOnClickListener(null);
        viewButtonPass = null;
    }
}
