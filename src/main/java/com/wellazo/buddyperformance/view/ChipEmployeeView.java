/*
 * Thin wrapper around an EditTag chip editor inflated from its own layout. Each public method
 * forwards to that editor: adding or clearing employee chips, collapsing or expanding it, reading
 * the chosen employees or their ids, and setting its control view and text watcher.
 */
package com.wellazo.buddyperformance.view;

import watcher.SimpleTextWatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.feedback.Requester;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.edittagview.EditTag;

import java.util.ArrayList;

import chips.EditChipControlView;

public class ChipEmployeeView extends RelativeLayout {

    private EditTag editTagView;

    public ChipEmployeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_chip_employee, this);

        editTagView = findViewById(R.id.edit_tag_view);
    }

    public void addEmployee(Requester employee) {
        editTagView.addChip(employee);
    }

    public void clearEmployees() {
        editTagView.clearChips();
    }

    public void collapseEditor() {
        editTagView.collapse();
    }

    public void expandEditor() {
        editTagView.expand();
    }

    /**
     * Returns whatever list EditTag gives back; this class holds no state besides the editor
     * reference.
     */
    public ArrayList<Integer> getEmployeeIds() {
        return editTagView.getChipEmployeeIds();
    }

    public ArrayList<Requester> getEmployees() {
        return editTagView.getChipEmployees();
    }

    /**
     * The control view and the text watcher are passed straight to EditTag and are not stored
     * here.
     */
    public void setEditChipControlView(EditChipControlView editChipControlView) {
        editTagView.setEditChipControlView(editChipControlView);
    }

    public void setTextWatcher(SimpleTextWatcher textWatcher) {
        editTagView.setTextWatcher(textWatcher);
    }

}
