/*
 * Wraps an edit field and a tappable right-hand area into one view. The action is usable only
 * while the current input passes a validator. The constructor inflates the layout, then reads
 * styled attributes: the hint, a maximum length, an input-type code and a validator code. From
 * these it sets the keyboard and picks a validator, and then attaches a watcher. On every text
 * change the watcher validates the trimmed text. If it is valid, the watcher attaches a click
 * listener that hands the raw text to the OnBoardActionListener and shows the icon at full
 * opacity. If not, it removes the listener and dims the icon. The listener is read only when the
 * click happens, so it must be set before a valid input is tapped.
 */
package com.wellazo.buddyperformance.view.onboardedittextview;

import watcher.SimpleTextWatcher;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import onboardaction.OnBoardActionListener;

import com.wellazo.buddyperformance.R;

import validation.DefaultValidator;
import validation.InputValidator;
import validation.NumberValidator;
import validation.PasswordValidator;
import validation.TextValidator;

/**
 * An EditText whose right-hand action is enabled only while the trimmed input
 * passes the configured {@link InputValidator}.
 **/
public class OnBoardEditTextView extends RelativeLayout {

    private RelativeLayout layoutRight;
    private AppCompatImageView imageRight;
    public AppCompatEditText editText;

    /**
     * Chosen once in the constructor from validatorType; isValid delegates every check to it.
     */
    private InputValidator validator;

    private SimpleTextWatcher textWatcher;

    private OnBoardActionListener actionView;

    /**
     * Raw attribute code, -1 when the attribute is absent, which makes createValidator fall
     * through to DefaultValidator.
     */
    private int validatorType;
    /**
     * Keyboard code 0 to 3, defaulting to 0 (email text); any other value leaves the input type
     * from the inflated layout unchanged.
     */
    private int inputType;

    public OnBoardEditTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must run before the attributes are applied, because the following steps configure
        // editText, which exists only after inflation.
        initViews();
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.onBoardEditTextView);
        try {
            // Attribute indices: 0 hint, 1 input type, 2 max text length, 3 validator type
            String hint = typedArray.getString(0);
            validatorType = typedArray.getInteger(3, -1);
            inputType = typedArray.getInteger(1, 0);
            editText.setHint(hint);

            // Falls back to the shared max_on_board_text_length resource when the view's XML gives
            // no length.
            int maxInputLength = typedArray.getInteger(2, context.getResources().getInteger(R.integer.max_on_board_text_length));
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(maxInputLength);
            // setFilters replaces the whole filter array, so this length filter is the only one on
            // the field.
            editText.setFilters(filterArray);

            // The validator is created before the watcher is attached, so the first text change
            // always finds a validator to call.
            applyInputType();
            createValidator();
            addTextWatcher();
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_on_board_edit_text, this);
        editText = findViewById(R.id.edit_text);
        layoutRight = findViewById(R.id.layout_right);
        imageRight = findViewById(R.id.image_right);

        layoutRight.setOnClickListener(null);   // Action stays disabled until the input is valid
        imageRight.setAlpha(0.3f);
    }

    private void applyInputType() {
        // Each code maps to one keyboard; for example, attribute value 2 gives a numeric keypad.
        switch (inputType) {
            case 0:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 1:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                break;
        }
    }

    private void addTextWatcher() {
        textWatcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Fires after every change, including text set from code, so the action state
                // always follows the current contents.
                boolean valid = isValid();

                if (valid) {
                    // A new listener replaces the previous one on each valid change; the tap
                    // passes the untrimmed text, not the trimmed text that was validated.
                    layoutRight.setOnClickListener(view -> {
                        actionView.onInputSubmitted(getEditText());
                    });
                    imageRight.setAlpha(1f);
                } else {
                    layoutRight.setOnClickListener(null);
                    imageRight.setAlpha(0.3f);
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
    }

    private void createValidator() {
        // Codes: 0 text, 1 password, 2 number; anything else, including the -1 default, uses
        // DefaultValidator.
        if (validatorType == 0) {
            validator = new TextValidator();
        } else if (validatorType == 1) {
            validator = new PasswordValidator();
        } else if (validatorType == 2) {
            validator = new NumberValidator();
        } else {
            validator = new DefaultValidator();
        }
    }

    /**
     * Trimming means surrounding spaces never count, so "  " is validated as an empty string.
     */
    public boolean isValid() {
        String text =
                editText.getText()
                        .toString()
                        .trim();
        return validator.validate(getContext(), text);
    }

    /**
     * After this call the action area keeps whatever enabled or disabled state it had at the last
     * edit.
     */
    public void removeTextWatcher() {
        editText.removeTextChangedListener(textWatcher);
    }

    /**
     * Returns the raw text with surrounding whitespace kept, unlike the trimmed value isValid
     * checks.
     */
    public String getEditText() {
        return editText.getText().toString();
    }

    public void setOnBoardActionView(OnBoardActionListener actionView) {
        this.actionView = actionView;
    }
}
