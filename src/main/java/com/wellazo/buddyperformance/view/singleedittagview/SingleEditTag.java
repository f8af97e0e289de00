/*
 * Provides a single-pick input that swaps between a text field and one person chip inside a
 * ChipContainer. During construction the container gets three children in a fixed order: a leading
 * text view, the edit field and a remove button. addChip inflates a chip from a Requester and
 * inserts it just before the last child. It then records the requester, clears and hides the
 * field, shows the remove button and asks for the keyboard. Tapping remove takes out the view just
 * before the remove button, brings the field back with focus and clears the stored requester. It
 * then calls onChipRemoved on the control view, which therefore must be registered before any
 * removal. The text watcher is supplied from outside and kept so the same instance can later be
 * detached.
 */
package com.wellazo.buddyperformance.view.singleedittagview;

import watcher.SimpleTextWatcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import app.feedback.Requester;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.AvatarView;

import chip.EditChipSingleControlView;

import xf.KeyboardHelper;

import chips.ChipContainer;

public class SingleEditTag extends FrameLayout {

    private EditChipSingleControlView controlView;
    /**
     * Layout resources read from attributes in the constructor; they must be set before init
     * inflates the children.
     */
    private int chipLayoutRes;
    private int editTextLayoutRes;
    private ChipContainer container;
    private AppCompatEditText editText;
    private RelativeLayout removeButtonLayout;
    /**
     * Requester of the chip most recently added; null before any add and after each removal.
     */
    private Requester chipSingleEmployee;

    /**
     * Only the most recent watcher passed to setTextWatcher is kept, so removeTextWatcher detaches
     * just that one.
     */
    private SimpleTextWatcher textWatcher;

    public SingleEditTag(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleEditTag(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.singleEditTag);
        // Attribute index 1 is the chip layout and index 0 the edit-field layout, each with a
        // bundled default.
        chipLayoutRes = typedArray.getResourceId(1, R.layout.item_chip_employee);
        editTextLayoutRes = typedArray.getResourceId(0, R.layout.item_chip_edit_text);
        typedArray.recycle();
        // init runs after the attributes are read, because addChildViews inflates
        // editTextLayoutRes.
        init();
    }

    private void addChildViews() {
        // This order makes the remove button the last child, which addChip's insert index and
        // resetToEditText's removal index both rely on.
        container.addView(inflateChipTextView(container));

        editText = inflateEditText(container);
        container.addView(editText);

        removeButtonLayout = inflateRemoveButton(container);
        container.addView(removeButtonLayout);
    }

    private AppCompatEditText inflateEditText(final ViewGroup parent) {
        // Inflated without attaching (false), so the caller adds it; the method also stores the
        // view in the field as a side effect.
        editText = (AppCompatEditText) LayoutInflater.from(getContext())
                .inflate(
                        editTextLayoutRes,
                        parent,
                        false
                );
        return editText;
    }

    private RelativeLayout inflateRemoveButton(final ViewGroup parent) {
        removeButtonLayout =
                (RelativeLayout) LayoutInflater
                        .from(getContext())
                        .inflate(
                                R.layout.item_remove_employee,
                                parent,
                                false
                        );
        // Every tap on the remove button goes through resetToEditText.
        removeButtonLayout.setOnClickListener(this::onRemoveClicked);
        return removeButtonLayout;
    }

    private View inflateChip(
            final ViewGroup parent,
            final Requester requester
    ) {
        final View view =
                LayoutInflater.from(getContext())
                        .inflate(
                                chipLayoutRes,
                                parent,
                                false
                        );
        // The chip layout must contain text_name and image_profile_photo views, or these lookups
        // return null.
        final TextView textTitle = view.findViewById(R.id.text_name);
        final AvatarView avatarView = view.findViewById(R.id.image_profile_photo);
        avatarView.setAvatar(requester.getImageUrl());
        textTitle.setText(requester.getFullName());
        return view;
    }

    private AppCompatTextView inflateChipTextView(final ViewGroup parent) {
        return (AppCompatTextView) LayoutInflater.from(getContext())
                .inflate(
                        R.layout.item_chip_to_text_view,
                        parent,
                        false
                );
    }

    private void showChip() {
        // Clears the typed text before hiding the field, so no leftover query shows when the field
        // returns.
        editText.setText("");
        editText.performClick();
        editText.setVisibility(GONE);
        removeButtonLayout.setVisibility(VISIBLE);
    }

    private void resetToEditText() {
        // The chip sits just before the remove button
        container.removeViewAt(container.getChildCount() - 2);
        removeButtonLayout.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
        requestEditFocus();
        chipSingleEmployee = null;
        // controlView is dereferenced here, so setEditChipSingleControlView must have been called
        // before the first removal.
        controlView.onChipRemoved();
    }

    private void onRemoveClicked(final View v) {
        resetToEditText();
    }

    private void init() {
        container = new ChipContainer(getContext());
        final LayoutParams layoutParams =
                new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        container.setLayoutParams(layoutParams);
        addView(container);
        addChildViews();
    }

    public void addChip(final Requester requester) {
        final View view = inflateChip(container, requester);
        // Inserting at count minus one places the chip before the remove button; with 3 children
        // it goes at index 2 and the button moves to 3.
        container.addView(view, container.getChildCount() - 1);
        chipSingleEmployee = requester;
        showChip();
        showKeyboard();
    }

    public Requester getChipSingleEmployee() {
        return chipSingleEmployee;
    }

    public void requestEditFocus() {
        editText.requestFocus();
        KeyboardHelper.prepareInput(getContext());
    }

    public void showKeyboard() {
        KeyboardHelper.showKeyboard(getContext(), editText);
    }

    public void removeTextWatcher() {
        editText.removeTextChangedListener(textWatcher);
    }

    public void setEditChipSingleControlView(EditChipSingleControlView controlView) {
        this.controlView = controlView;
    }

    /**
     * Each call adds another listener to the field, while only the latest is remembered for
     * removal.
     */
    public void setTextWatcher(SimpleTextWatcher textWatcher) {
        this.textWatcher = textWatcher;
        editText.addTextChangedListener(textWatcher);
    }
}
