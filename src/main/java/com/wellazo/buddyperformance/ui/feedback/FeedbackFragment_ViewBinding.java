/*
 * Wires FeedbackFragment's annotated fields to views found in the inflated layout, and connects
 * the employee chip view's clicks to chipViewClicked. The constructor does the lookups, and unbind
 * reverses them once, nulling each field and removing the click listener.
 */
package com.wellazo.buddyperformance.ui.feedback;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.ChipCompetencyView;
import com.wellazo.buddyperformance.view.ChipEmployeeView;
import com.wellazo.buddyperformance.view.SimpleToolbar;

/**
 * An instance is created by ButterKnife.bind on the fragment and is held until unbind releases the
 * fragment's view references.
 */
public class FeedbackFragment_ViewBinding implements Unbinder {
    private FeedbackFragment target;

    /**
     * Kept only so that unbind can remove the click listener from the same view.
     */
    private View viewChipEmployee;

    public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the id is missing or the view has the wrong type;
        // the quoted field name is used in that error message.
        target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scrollRoot'", ScrollView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
        view = Utils.findRequiredView(source, R.id.view_chip_employee, "field 'chipEmployeeView' and method 'chipViewClicked'");
        target.chipEmployeeView = Utils.castView(view, R.id.view_chip_employee, "field 'chipEmployeeView'", ChipEmployeeView.class);
        viewChipEmployee = view;
        // The debouncing listener ignores rapid repeated taps before it calls chipViewClicked,
        // which expands the chip editor.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.chipViewClicked();
            }
        });
        target.editWhatAbout = Utils.findRequiredViewAsType(source, R.id.edit_what_about, "field 'editWhatAbout'", AppCompatEditText.class);
        target.chipCompetencyView = Utils.findRequiredViewAsType(source, R.id.view_chip_competency, "field 'chipCompetencyView'", ChipCompetencyView.class);
        target.recyclerEmployee = Utils.findRequiredViewAsType(source, R.id.recycler_employee, "field 'recyclerEmployee'", RecyclerView.class);
        target.rootProgressRequestFeedback = Utils.findRequiredViewAsType(source, R.id.root_progress_request_feedback, "field 'rootProgressRequestFeedback'", ConstraintLayout.class);
        target.progressIconFly = Utils.findRequiredViewAsType(source, R.id.image_progress_icon_fly, "field 'progressIconFly'", AppCompatImageView.class);
        target.progressIconSuccess = Utils.findRequiredViewAsType(source, R.id.image_progress_icon_success, "field 'progressIconSuccess'", AppCompatImageView.class);
        target.progressLabelSuccess = Utils.findRequiredViewAsType(source, R.id.text_progress_label_success, "field 'progressLabelSuccess'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        FeedbackFragment target = this.target;
        // A second call throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollRoot = null;
        target.toolbar = null;
        target.chipEmployeeView = null;
        target.editWhatAbout = null;
        target.chipCompetencyView = null;
        target.recyclerEmployee = null;
        target.rootProgressRequestFeedback = null;
        target.progressIconFly = null;
        target.progressIconSuccess = null;
        target.progressLabelSuccess = null;

        viewChipEmployee.setOnClickListener(null);
        viewChipEmployee = null;
    }
}
