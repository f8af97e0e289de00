/*
 * Displays one survey question and collects its answer through one of five input widgets.
 * setQuestion clears the saved comment, the answer builder and the free-text map, hides every
 * widget, then shows and fills the one matching the question's answer type. Multiple-choice,
 * yes/no, slider and five-button events record the chosen answer id through setAnswer into a
 * builder created on first use. Free-text labels each open a bottom-sheet dialog whose text is
 * stored per label id. The comment field's end icon has two modes. In save mode it stores the
 * comment in PrefStore. Otherwise it checks that an answer exists and that any mandatory comment
 * is present, then passes a list of Answer objects to answerListener, reading the comment back
 * from PrefStore.
 */
package com.wellazo.buddyperformance.view.survey;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.feedback.IdValuePair;
import app.feedback.SurveyQuestion;

import app.staff.requests.Answer;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider.OnSliderTouchListener;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.PollAnswerSliderView;
import com.wellazo.buddyperformance.view.YesNoSelectionView;

import util.PrefStore;

import listeners.AnswerSubmitListener;

import androidx.appcompat.view.ContextThemeWrapper;

import com.amulyakhare.textdrawable.TextDrawable;

import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PollGeneralAnswerView extends RelativeLayout {
    /**
     * PrefStore key shared by save mode, submission and setSaveSendVisibility; setQuestion writes
     * an empty string here, so a comment never carries over to the next question.
     */
    private static String SAVE_COMMENT_KEY = "SP_SAVE_COMMENT";

    private PollAnswerSliderView sliderView;
    private FiveButtonAnswer fiveButtonAnswer;
    private YesNoSelectionView yesNoSelection;
    private RadioGroup multipleChoiceGroup;
    private TextInputEditText commentEditText;
    private TextInputLayout commentInputLayout;
    private LinearLayout freeTextContainer;
    private LinearLayout sliderValueLayout;
    private AppCompatTextView sliderValueLabel;
    private AppCompatTextView sliderStartText;
    private AppCompatTextView sliderEndText;

    private SurveyQuestion question;

    /**
     * Last answer id resolved for the slider; seeded with the first answer's id when a slider
     * question is set.
     */
    private int selectedAnswerId;

    /**
     * Maps label id to entered text for free-text questions; an entry appears only after Save is
     * tapped in the dialog, even if the text is empty.
     */
    private final HashMap<Integer, String> freeTextAnswers = new HashMap<>();

    /**
     * Set by setSaveSendVisibility; decides whether the end icon saves the comment or submits the
     * answer.
     */
    private boolean saveSendMode = false;

    /**
     * Stays null until an answer is recorded; onEndIconClicked treats null as "nothing selected"
     * for every type except free text.
     */
    private Answer.Builder answerBuilder = null;

    AnswerSubmitListener answerListener;


    public PollGeneralAnswerView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void onAnswerOptionClicked(IdValuePair clickedOption, View view) {
        setAnswer(clickedOption.getId());
    }

    private void onFreeTextSaved(final int targetId,
                                 final AppCompatEditText editText,
                                 final BottomSheetDialog bottomSheetDialog,
                                 final View view) {
        final String text = editText.getText().toString();
        // Empty text is stored too, so a label saved blank still counts toward allFreeTextFilled.
        freeTextAnswers.put(targetId, text);
        KeyboardUtils.hideSoftInput(view);
        bottomSheetDialog.dismiss();
    }

    private static void expandSheetAndFocus(final DialogInterface dialog, AppCompatEditText editText) {
        // Looks up the Material bottom-sheet container inside the dialog so its behaviour can be
        // forced to expanded before the keyboard is shown.
        final FrameLayout bottomSheet = ((BottomSheetDialog) dialog)
                .findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior
                .from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED);
        KeyboardUtils.showSoftInput(editText);
    }

    private static void onFreeTextDialogShown(
            final AppCompatEditText editText,
            final DialogInterface dialog
    ) {
        // Waits 200 ms after the dialog reports shown before expanding it; the Handler posts to
        // the looper of the thread running the show callback.
        new Handler().postDelayed(
                () -> {
                    expandSheetAndFocus(dialog, editText);
                },
                200
        );
    }

    private void fillFiveButtons() {
        List<String> texts = new ArrayList<>();
        // Fewer than five answers gives blank labels, so setButtonsText still gets five entries; a
        // click past the answers list is then ignored.
        if (question.getAnswers() == null || question.getAnswers().size() < 5) {
            // Five blank labels are sent because setButtonsText ignores lists shorter than five.
            fiveButtonAnswer.setButtonsText(Arrays.asList("", "", "", "", ""));
            return;
        }
        // Copies answers 0 through 4 inclusive, so exactly five labels go to the buttons.
        for (int min = 0, max = 4; min <= max; ++min) {
            texts.add(question.getAnswers().get(min).getValue());
        }
        fiveButtonAnswer.setButtonsText(texts);
    }


    private void fillSlider() {
        List<String> labels = new ArrayList<>();
        // With fewer than ten answers the slider gets ten blank labels and the start and end texts
        // keep their previous values.
        if (question.getAnswers() == null || question.getAnswers().size() < 10) {
            sliderView.setAnswers(Arrays.asList("", "", "", "", "", "", "", "", "", ""));
            return;
        }
        for (int min = 0, max = 9; min <= max; ++min) {
            labels.add(question.getAnswers().get(min).getValue());
        }
        sliderView.setAnswers(labels);

        // Set start and end texts
        sliderStartText.setText(labels.get(0));
        sliderEndText.setText(labels.get(9));
    }

    private void fillYesNo() {
        String yesText;
        String noText;
        if (question.getAnswers() == null || question.getAnswers().size() < 2) {
            yesText = "";
            noText = "";
            yesNoSelection.setLabels(yesText, noText);
            return;
        }
        // Answer 0 labels the first option and answer 1 the second, matching the indices
        // onYesNoChanged reads.
        yesText = question.getAnswers().get(0).getValue();
        noText = question.getAnswers().get(1).getValue();
        yesNoSelection.setLabels(yesText, noText);
    }

    private void showFreeTextDialog(String questionTitle, int questionId) {
        final BottomSheetDialog bottomSheetDialog =
                new BottomSheetDialog(
                        getContext(),
                        R.style.PollFreeTextInputDialogStyle
                );
        final View sheetView =
                LayoutInflater.from(getContext())
                        .inflate(
                                R.layout.dialog_fragment_freetext_input,
                                null
                        );
        AppCompatTextView title = sheetView.findViewById(R.id.freetext_title);
        title.setText(questionTitle);
        final AppCompatEditText editText = sheetView.findViewById(R.id.edit_freetext_input);
        // Reopening a label's dialog pre-fills the text saved earlier for it.
        if (freeTextAnswers.get(questionId) != null) {
            editText.setText(freeTextAnswers.get(questionId));
        }
        final View save = sheetView.findViewById(R.id.btn_save);
        save.setOnClickListener(v -> {
            onFreeTextSaved(questionId, editText, bottomSheetDialog, v);
        });
        bottomSheetDialog.setContentView(sheetView);
        // Expansion and keyboard are triggered from the show callback, since the sheet container
        // exists only once the dialog is shown.
        bottomSheetDialog.setOnShowListener(dialog -> {
            onFreeTextDialogShown(editText, dialog);
        });
        bottomSheetDialog.show();
    }

    private boolean allFreeTextFilled() {
        // A free-text question counts as complete when saved entries equal the label count; with 3
        // labels and 2 saved it is not. With no labels the count is 0, so it passes only while
        // nothing is saved.
        int count = question.getAnswerLabels() != null ? question.getAnswerLabels().size() : 0;
        return freeTextAnswers.size() == count;
    }

    private void bindFiveButtons() {
        fiveButtonAnswer.setOnFiveButtonAnswerListener(selectedIndex -> {
            onFiveButtonSelected(selectedIndex);
        });
    }

    private void bindEndIcon() {
        commentInputLayout.setEndIconOnClickListener(v -> {
            onEndIconClicked(v);
        });
    }

    private void bindSlider() {
        sliderView.addOnSliderTouchListener(new OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {
                onTouchStart((Slider) slider);
            }

            @Override
            public void onStopTrackingTouch(Slider slider) {
                onTouchStop((Slider) slider);
            }

            public void onTouchStart(Slider slider) {

            }

            public void onTouchStop(Slider slider) {
                // The slider's current label is matched against answer values and the first equal
                // value wins; if none matches, selectedAnswerId keeps its previous value.
                final String label = ((PollAnswerSliderView) slider).getLabel();
                for (final IdValuePair idValuePair : question.getAnswers()) {
                    if (idValuePair.getValue().equals(label)) {
                        selectedAnswerId = idValuePair.getId();
                        break;
                    }
                }
                setAnswer(selectedAnswerId);
            }
        });
    }

    private void bindYesNo() {
        yesNoSelection.setOnCheckedChangeListener((yesNoSelection, item) -> {
            onYesNoChanged(yesNoSelection, item);
        });
    }

    /**
     * Runs for every new question: it hides all widgets and removes the dynamically added radio
     * buttons and free-text rows, so they do not pile up.
     */
    private void resetViews() {
        yesNoSelection.setVisibility(GONE);
        sliderView.setVisibility(GONE);
        sliderValueLayout.setVisibility(GONE);
        fiveButtonAnswer.setVisibility(GONE);
        freeTextContainer.setVisibility(GONE);
        multipleChoiceGroup.setVisibility(GONE);
        sliderValueLabel.setVisibility(GONE);
        yesNoSelection.clearSelection();
        fiveButtonAnswer.resetSelection();
        freeTextContainer.removeAllViews();
        multipleChoiceGroup.removeAllViews();
        sliderView.resetValue();
        commentEditText.setText("");
        // Hides the soft keyboard using the root view as the anchor, so it closes no matter which
        // child had focus.
        KeyboardUtils.hideSoftInput(getRootView());
    }

    private void addFreeTextViews() {
        if (question.getAnswerLabels() == null) return;
        for (final IdValuePair option : question.getAnswerLabels()) {
            final AppCompatTextView textView =
                    new AppCompatTextView(
                            new ContextThemeWrapper(getContext(), R.style.PollFreeTextButton),
                            null,
                            0
                    );
            textView.setText(option.getValue());
            // The tag holds the label id, which onFreeTextOptionClicked reads back as the
            // freeTextAnswers key.
            textView.setTag(option.getId());
            textView.setId(View.generateViewId());
            final LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                    );
            // SizeUtils converts 12 dp to pixels for the current screen density.
            params.topMargin = SizeUtils.dp2px(12f);
            textView.setLayoutParams(params);
            textView.setOnClickListener(v -> {
                onFreeTextOptionClicked(option, v);
            });
            freeTextContainer.addView(textView);
        }
    }

    private void setAnswer(final Integer answerId) {
        if (answerBuilder == null) {
            // Created lazily, so a question with no selection keeps the builder null until the
            // first setAnswer.
            answerBuilder = Answer.builder();
        }
        answerBuilder.questionId(question.getQuestionId());
        // questionId is refreshed on every call, but answerId only when non-null, so a null
        // argument keeps the earlier id.
        if (answerId != null) {
            answerBuilder.answerId(answerId);
        }
    }

    private void addRadioButtons() {
        if (question.getAnswers() == null) return;
        for (final IdValuePair option : question.getAnswers()) {
            final AppCompatRadioButton radioButton =
                    new AppCompatRadioButton(
                            new ContextThemeWrapper(getContext(), R.style.PollBlueRadioButton),
                            null,
                            0
                    );
            radioButton.setText(option.getValue());
            // Each button gets a fresh unique id, which RadioGroup uses to track the checked
            // child.
            radioButton.setId(View.generateViewId());
            radioButton.setLayoutParams(
                    new LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            SizeUtils.dp2px(40f)
                    )
            );
            radioButton.setButtonDrawable(R.drawable.selector_checkbox_radio_button);
            // Only the start padding changes, to 10 dp; the other sides keep their current values.
            radioButton.setPadding(SizeUtils.dp2px(10f),
                                   radioButton.getPaddingTop(),
                                   radioButton.getPaddingEnd(),
                                   radioButton.getPaddingBottom()
            );
            radioButton.setOnClickListener(v -> {
                onAnswerOptionClicked(option, v);
            });
            multipleChoiceGroup.addView(radioButton);
        }
    }

    private void onFiveButtonSelected(int selectedIndex) {
        // selectedIndex runs from 0 to 4; a button past the last answer is ignored.
        if (question.getAnswers() == null || selectedIndex >= question.getAnswers().size()) return;
        setAnswer(question.getAnswers().get(selectedIndex).getId());
    }

    private void onEndIconClicked(View view) {
        // Save mode only stores the comment and closes the keyboard; nothing is submitted.
        if (saveSendMode) {
            Editable editable = commentEditText.getText();
            if (editable != null) {
                PrefStore.getInstance().putString(SAVE_COMMENT_KEY, editable.toString());
            } else {
                PrefStore.getInstance().putString(SAVE_COMMENT_KEY, "");
            }
            commentEditText.clearFocus();
            KeyboardUtils.hideSoftInput(view);
        } else {
            // Submission reads the comment saved in PrefStore, not the live field, so text typed
            // but never saved is not sent.
            String comment = PrefStore.getInstance().getString(SAVE_COMMENT_KEY, "");
            // Answer type 5 is the free text question
            if (answerBuilder == null && question.getAnswerType() != 5) {
                return;
            } else if (question.getAnswerType() == 5 && !allFreeTextFilled()) {
                return;
            }

            // A mandatory comment that is blank after trimming marks the field invalid and stops
            // the submit.
            if (question.isCommentMandatory() && comment.trim().isEmpty()) {
                commentEditText.setBackgroundResource(R.drawable.answer_text_invalid_backgroud);
                return;
            }
            if (question.getAnswerType() == 5) {
                submitFreeTextAnswers();
                return;
            }

            // Non-free-text questions submit a single Answer built from the current builder plus
            // the saved comment.
            answerBuilder.comment(comment);
            final List<Answer> answerRequests = new ArrayList<>();
            answerRequests.add(answerBuilder.build());
            answerListener.onAnswersSubmitted(answerRequests);
        }
    }

    private void onYesNoChanged(YesNoSelectionView yesNoSelection, YesNoSelectionView.YesNoAnswer item) {
        // FIRST maps to answer index 0 and SECOND to index 1.
        int selectedIndex = 0;
        if (item == YesNoSelectionView.YesNoAnswer.SECOND) {
            selectedIndex = 1;
        }
        setAnswer(question.getAnswers().get(selectedIndex).getId());
    }

    private void onFreeTextOptionClicked(IdValuePair clickedOption, View view) {
        // The tag holds the Integer label id, so the cast matches what addFreeTextViews stored.
        showFreeTextDialog(clickedOption.getValue(), (Integer) view.getTag());
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_poll_answer, this);
        commentInputLayout = findViewById(R.id.commentTextInputLayout);
        commentEditText = findViewById(R.id.commentTextInputEditText);
        fiveButtonAnswer = findViewById(R.id.five_answer);
        sliderView = findViewById(R.id.slider);
        sliderValueLayout = findViewById(R.id.slider_value);
        sliderValueLabel = findViewById(R.id.slider_text);
        yesNoSelection = findViewById(R.id.yes_no_selection_answer);
        multipleChoiceGroup = findViewById(R.id.radio_multiple);
        freeTextContainer = findViewById(R.id.layout_free_text_input);
        sliderStartText = findViewById(R.id.slider_value_start);
        sliderEndText = findViewById(R.id.slider_value_end);

        // Listeners are bound once at inflation and read question when events fire, so setQuestion
        // must run before the user interacts.
        bindSlider();
        bindFiveButtons();
        bindYesNo();
        bindEndIcon();
    }

    public void setOnAnswerSelectedListener(
            final AnswerSubmitListener answerListener
    ) {
        this.answerListener = answerListener;
    }

    public void setQuestion(final SurveyQuestion question) {
        // Clearing the saved comment first keeps a previous question's comment out of this one.
        PrefStore.getInstance().putString(SAVE_COMMENT_KEY, "");
        this.question = question;
        answerBuilder = null;
        freeTextAnswers.clear();
        resetViews();

        // Answer types: 1 multiple choice, 2 yes/no, 3 slider, 4 five buttons, 5 free text
        if (question.getAnswerType() == 1) {
            multipleChoiceGroup.setVisibility(VISIBLE);
            addRadioButtons();
        } else if (question.getAnswerType() == 2) {
            yesNoSelection.setVisibility(VISIBLE);
            fillYesNo();
        } else if (question.getAnswerType() == 3) {
            sliderView.setVisibility(VISIBLE);
            sliderValueLayout.setVisibility(VISIBLE);
            sliderValueLabel.setVisibility(VISIBLE);
            // The slider pre-selects the first answer, so it can be submitted without moving the
            // handle.
            selectedAnswerId = question.getAnswers().get(0).getId();
            setAnswer(selectedAnswerId);
            fillSlider();
        } else if (question.getAnswerType() == 4) {
            this.fiveButtonAnswer.setVisibility(View.VISIBLE);
            fillFiveButtons();
        } else if (question.getAnswerType() == 5) {
            freeTextContainer.setVisibility(VISIBLE);
            addFreeTextViews();
        }
    }

    private void submitFreeTextAnswers() {
        final List<Answer> answerRequests = new ArrayList<>();
        // Builds one Answer per saved label, each with the same comment; the HashMap key order
        // decides the list order.
        for (final int answerLabelId : freeTextAnswers.keySet()) {
            if (freeTextAnswers.get(answerLabelId) == null) continue;
            String comment = PrefStore.getInstance().getString(SAVE_COMMENT_KEY, "");
            final Answer request =
                    Answer
                            .builder()
                            .questionId(question.getQuestionId())
                            .labelId(answerLabelId)
                            .comment(comment)
                            .text(freeTextAnswers.get(answerLabelId))
                            .build();
            answerRequests.add(request);
        }

        answerListener.onAnswersSubmitted(answerRequests);
    }

    public void setSaveSendVisibility(boolean visibility) {
        // true selects save mode, with black text on a white background and a "Save" text icon;
        // false selects send mode, with white text on a black background and a white send icon.
        saveSendMode = visibility;
        if (visibility) {
            commentEditText.setText(PrefStore.getInstance().getString(SAVE_COMMENT_KEY, ""));
            commentEditText.setTextColor(Color.BLACK);
            // Moves the cursor to the end of the restored comment.
            commentEditText.setSelection(Objects.requireNonNull(commentEditText.getText()).length());
            commentEditText.setBackgroundResource(R.drawable.answer_text_white_backgroud);
            // Renders the localized Save string into a 64 dp wide rectangle drawable, used as the
            // end icon in place of an image.
            TextDrawable drawable =
                    TextDrawable.builder()
                            .beginConfig()
                            .width(SizeUtils.dp2px(64f))
                            .fontSize(SizeUtils.sp2px(12f))
                            .useFont(ResourcesCompat.getFont(getContext(), R.font.sansprobold))
                            .textColor(getResources().getColor(R.color.text_blue))
                            .endConfig()
                            .buildRect(getResources().getString(R.string.Common_Button_Save), 0);
            commentInputLayout.setEndIconDrawable(drawable);
        } else {
            commentEditText.setText(PrefStore.getInstance().getString(SAVE_COMMENT_KEY, ""));
            commentEditText.setTextColor(Color.WHITE);
            commentEditText.setBackgroundResource(R.drawable.answer_text_black_backgroud);
            commentInputLayout.setEndIconDrawable(R.drawable.ic_icon_send);
            final int color = getResources().getColor(R.color.white);
            commentInputLayout.setEndIconTintList(ColorStateList.valueOf(color));
        }
    }
}
