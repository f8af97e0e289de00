/*
 * Shows five buttons that act as a single-choice answer and report the tapped position. When a
 * button is clicked, all five are restyled to the unselected look, the clicked one is highlighted,
 * and its index from 0 to 4 is passed to the FiveButtonListener. The two end buttons use their own
 * drawables for both states, while the three middle buttons switch between plain colours. No
 * selected index is stored; the selection exists only as button styling, and resetSelection
 * restores the unselected look. Labels come from setButtonsText.
 */
package com.wellazo.buddyperformance.view.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.wellazo.buddyperformance.R;

import listeners.FiveButtonListener;

import java.util.List;

public class FiveButtonAnswer extends RelativeLayout {

    private Button firstButton;
    private Button secondButton;
    private Button thirdButton;
    private Button fourthButton;
    private Button fifthButton;

    /**
     * Called on every click, so it must be set through setOnFiveButtonAnswerListener before the
     * user taps.
     */
    FiveButtonListener listener;

    public FiveButtonAnswer(final Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    /**
     * The end buttons get dedicated unselected drawables and the middle three a flat ghost_white
     * background; all use text_blue text.
     */
    private void resetButtonStyles() {
        firstButton.setBackgroundResource(R.drawable.bg_five_first_unselected);
        firstButton.setTextColor(getContext().getResources().getColor(R.color.text_blue));

        secondButton.setBackgroundResource(R.color.ghost_white);
        secondButton.setTextColor(getContext().getResources().getColor(R.color.text_blue));

        thirdButton.setBackgroundResource(R.color.ghost_white);
        thirdButton.setTextColor(getContext().getResources().getColor(R.color.text_blue));

        fourthButton.setBackgroundResource(R.color.ghost_white);
        fourthButton.setTextColor(getContext().getResources().getColor(R.color.text_blue));

        fifthButton.setBackgroundResource(R.drawable.bg_five_last_unselected);
        fifthButton.setTextColor(getContext().getResources().getColor(R.color.text_blue));
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_five_button_answer, this);

        firstButton = findViewById(R.id.button1);
        secondButton = findViewById(R.id.button2);
        thirdButton = findViewById(R.id.button3);
        fourthButton = findViewById(R.id.button4);
        fifthButton = findViewById(R.id.button5);
        // Styles are reset before the listeners are bound, so the view starts with nothing
        // highlighted.
        resetButtonStyles();

        firstButton.setOnClickListener(this::onFirstClicked);
        secondButton.setOnClickListener(this::onSecondClicked);
        thirdButton.setOnClickListener(this::onThirdClicked);
        fourthButton.setOnClickListener(this::onFourthClicked);
        fifthButton.setOnClickListener(this::onFifthClicked);
    }


    /**
     * Each handler restyles first and then notifies, so the listener runs with the new highlight
     * already shown; indices run from 0 for the first button to 4 for the fifth.
     */
    private void onFirstClicked(View view) {
        setSelection((Button) view);
        listener.onAnswerSelected(0);
    }

    private void onSecondClicked(View view) {
        setSelection((Button) view);
        listener.onAnswerSelected(1);
    }

    private void onThirdClicked(View view) {
        setSelection((Button) view);
        listener.onAnswerSelected(2);
    }

    private void onFourthClicked(View view) {
        setSelection((Button) view);
        listener.onAnswerSelected(3);
    }

    private void onFifthClicked(View view) {
        setSelection((Button) view);
        listener.onAnswerSelected(4);
    }

    private void setSelection(Button selectedButton) {
        // Resetting all five first leaves exactly one button highlighted after each tap.
        resetButtonStyles();

        // The selected look is chosen by view id: button1 and button5 get their selected end
        // drawables, and any other button is filled with text_blue.
        if (selectedButton.getId() == R.id.button1) {
            selectedButton.setBackgroundResource(R.drawable.bg_five_first_selected);
        } else if (selectedButton.getId() == R.id.button5) {
            selectedButton.setBackgroundResource(R.drawable.bg_five_last_selected);
        } else {
            selectedButton.setBackgroundResource(R.color.text_blue);
        }

        // Selected text is ghost_white, inverting the unselected colours.
        selectedButton.setTextColor(getContext().getResources().getColor(R.color.ghost_white));
    }

    public void resetSelection() {
        resetButtonStyles();
    }

    public void setButtonsText(final List<String> strings) {
        // With fewer than five strings the labels are left as they were; strings past the fifth
        // are ignored.
        if (strings.size() < 5) return;
        firstButton.setText(strings.get(0));
        secondButton.setText(strings.get(1));
        thirdButton.setText(strings.get(2));
        fourthButton.setText(strings.get(3));
        fifthButton.setText(strings.get(4));
    }

    public void setOnFiveButtonAnswerListener(FiveButtonListener listener) {
        this.listener = listener;
    }
}
