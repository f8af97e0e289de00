/*
 * Wraps a SingleEditTag that holds one employee chip, inflated from its own layout. Each public
 * method forwards a single call to that tag view.
 */
package com.wellazo.buddyperformance.view;

import watcher.SimpleTextWatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.feedback.Requester;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.singleedittagview.SingleEditTag;

import chip.EditChipSingleControlView;

public class ChipSingleEmployeeView extends RelativeLayout {

    private SingleEditTag singleEditTagView;

    public ChipSingleEmployeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_chip_single_employee, this);

        singleEditTagView = findViewById(R.id.edit_single_tag_view);
    }

    public void setEmployee(Requester employee) {
        // Sets the employee by adding a chip to the single-chip tag view.
        singleEditTagView.addChip(employee);
    }

    public void clearEmployee() {
        // Only asks the tag view to show the keyboard; this method itself removes no chip.
        singleEditTagView.showKeyboard();
    }

    public void resetEmployee() {
        // Only removes the text watcher from the tag view.
        singleEditTagView.removeTextWatcher();
    }

    public Requester getEmployee() {
        return singleEditTagView.getChipSingleEmployee();
    }

    public void setEditChipSingleControlView(EditChipSingleControlView editChipSingleControlView) {
        singleEditTagView.setEditChipSingleControlView(editChipSingleControlView);
    }

    public void setTextWatcher(SimpleTextWatcher textWatcher) {
        singleEditTagView.setTextWatcher(textWatcher);
    }

}
