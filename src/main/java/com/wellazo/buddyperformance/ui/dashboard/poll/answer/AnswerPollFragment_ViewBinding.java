/*
 * Connects the fragment's view fields to the inflated layout and later releases them. The
 * constructor looks up each id in the given view and assigns the result to the matching field.
 * unbind clears those fields and the stored target, so each binding can be released only once.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.answer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;
import com.wellazo.buddyperformance.view.StepBarView;
import com.wellazo.buddyperformance.view.survey.PollGeneralAnswerView;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * spent.
 */
public class AnswerPollFragment_ViewBinding implements Unbinder {
    private AnswerPollFragment target;

    /**
     * Each lookup requires the view to exist and to have the stated type; otherwise it throws, and
     * the quoted field name identifies the failing binding in the message.
     */
    @UiThread
    public AnswerPollFragment_ViewBinding(AnswerPollFragment target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", AppCompatTextView.class);
        target.textQuestion = Utils.findRequiredViewAsType(source, R.id.text_question, "field 'textQuestion'", AppCompatTextView.class);
        target.profilePhoto = Utils.findRequiredViewAsType(source, R.id.profile_photo, "field 'profilePhoto'", AppCompatImageView.class);
        target.textTargetEmployeeName = Utils.findRequiredViewAsType(source, R.id.text_target_employee_name, "field 'textTargetEmployeeName'", AppCompatTextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'imgClose'", AppCompatImageView.class);
        target.pollGeneralAnswerView = Utils.findRequiredViewAsType(source, R.id.answer_view, "field 'pollGeneralAnswerView'", PollGeneralAnswerView.class);
        // Each id must match the fragment's @BindView annotation for the same field, and this
        // class sets the fields by name, so renaming one means changing both.
        target.stepBarView = Utils.findRequiredViewAsType(source, R.id.stepBarView, "field 'stepBarView'", StepBarView.class);
        target.aboutPollLayout = Utils.findRequiredViewAsType(source, R.id.aboutPollLayout, "field 'aboutPollLayout'", ConstraintLayout.class);
        target.aboutToolbar = Utils.findRequiredViewAsType(source, R.id.aboutToolbar, "field 'aboutToolbar'", SimpleToolbar.class);
        target.aboutTitleTextView = Utils.findRequiredViewAsType(source, R.id.aboutTitleTextView, "field 'aboutTitleTextView'", AppCompatTextView.class);
        target.aboutDescTextView = Utils.findRequiredViewAsType(source, R.id.aboutDescTextView, "field 'aboutDescTextView'", AppCompatTextView.class);
        target.aboutStartButton = Utils.findRequiredViewAsType(source, R.id.aboutStartButton, "field 'aboutStartButton'", AppCompatButton.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is cleared before the views, so a second unbind call hits the null check and
        // throws instead of running twice.
        AnswerPollFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the fragment's references to the old view hierarchy; the fields
        // stay null until the next bind.
        target.textTitle = null;
        target.textQuestion = null;
        target.profilePhoto = null;
        target.textTargetEmployeeName = null;
        target.imgClose = null;
        target.pollGeneralAnswerView = null;
        target.stepBarView = null;
        target.aboutPollLayout = null;
        target.aboutToolbar = null;
        target.aboutTitleTextView = null;
        target.aboutDescTextView = null;
        target.aboutStartButton = null;
        target.progressLayout = null;
    }
}
