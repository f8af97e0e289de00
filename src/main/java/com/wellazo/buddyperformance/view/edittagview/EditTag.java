package com.wellazo.buddyperformance.view.edittagview;

import watcher.SimpleTextWatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.feedback.Requester;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.AvatarView;

import java.util.ArrayList;

import chips.ChipContainer;
import chips.EditChipControlView;

import com.blankj.utilcode.util.KeyboardUtils;

import xf.KeyboardHelper;

/**
 * Holds any number of employee chips in front of an edit text: adding a chip puts it before the
 * edit text, tapping a chip removes it. Collapsing ends the typing (focus and keyboard go), expanding
 * starts it again; the edit text stays, so more colleagues can be searched at any time.
 */
public class EditTag extends FrameLayout {

    private EditChipControlView controlView;
    private ChipContainer container;
    private AppCompatEditText editText;
    /**
     * Kept in the same order as the chip views in container, so entry i belongs to child i and the
     * edit text stays last.
     */
    private final ArrayList<Requester> chipEmployees = new ArrayList<>();

    public EditTag(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTag(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        container = new ChipContainer(getContext());
        container.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(container);
        editText = (AppCompatEditText) LayoutInflater.from(getContext())
                .inflate(R.layout.item_chip_edit_text, container, false);
        container.addView(editText);
    }

    private View inflateChip(final Requester requester) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_chip_employee, container, false);
        final TextView textTitle = view.findViewById(R.id.text_name);
        final AvatarView avatarView = view.findViewById(R.id.image_profile_photo);
        avatarView.setAvatar(requester.getImageUrl());
        textTitle.setText(requester.getFullName());
        // A tapped chip removes both itself and its requester.
        view.setOnClickListener(v -> removeChip(v, requester));
        return view;
    }

    /**
     * An employee who already has a chip is not added twice.
     */
    public void addChip(final Requester requester) {
        for (Requester chip : chipEmployees) {
            // Duplicates are judged by id, so two Requester objects for the same employee count as
            // one.
            if (chip.getId() == requester.getId()) return;
        }
        // The edit text stays the last child, so the chip goes just before it.
        container.addView(inflateChip(requester), container.getChildCount() - 1);
        chipEmployees.add(requester);
        // Clears the search text once an employee has been picked.
        editText.setText("");
        onChipsChanged();
    }

    private void removeChip(final View chip, final Requester requester) {
        container.removeView(chip);
        // Removes the very object addChip stored, so this works even without an equals override on
        // Requester.
        chipEmployees.remove(requester);
        onChipsChanged();
    }

    /**
     * The listener is told even when there were no chips to remove.
     */
    public void clearChips() {
        // Everything before the edit text is a chip.
        while (container.getChildCount() > 1) {
            container.removeViewAt(0);
        }
        chipEmployees.clear();
        onChipsChanged();
    }

    private void onChipsChanged() {
        if (controlView != null) {
            controlView.onEmployeeSelectionChanged(!chipEmployees.isEmpty());
        }
    }

    /**
     * Chips and any typed text are left as they are.
     */
    public void collapse() {
        editText.clearFocus();
        KeyboardUtils.hideSoftInput(editText);
    }

    public void expand() {
        KeyboardHelper.showKeyboard(getContext(), editText);
    }

    /**
     * Ids come in the order the chips were added.
     */
    public ArrayList<Integer> getChipEmployeeIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Requester requester : chipEmployees) {
            ids.add(requester.getId());
        }
        return ids;
    }

    /**
     * A copy, so changing it leaves the chips untouched.
     */
    public ArrayList<Requester> getChipEmployees() {
        return new ArrayList<>(chipEmployees);
    }

    public void setEditChipControlView(EditChipControlView controlView) {
        this.controlView = controlView;
    }

    /**
     * Adds rather than replaces, so each call leaves earlier watchers attached.
     */
    public void setTextWatcher(SimpleTextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }
}
