/*
 * Walks a user through one feedback request: it loads the request summary, then its competency
 * cards, and records a like or pass for each card as it is swiped off the stack. Setup runs in a
 * chain: onViewCreated attaches both presenters and reads the organization's note rules, initView
 * asks feedbackPresenter for the summary, showSummary binds the header and asks
 * competencyPresenter for the cards, and showCards builds the adapter. A right exit from the fling
 * container is a like and a left exit is a pass, whether it comes from a finger swipe or from the
 * like and pass buttons. When a note is required and none has been entered, the exit is held back,
 * a dialog collects the note, and the swipe is replayed. The shared comment field carries that
 * note from the dialog to the exit handler and is reset after each answer. When the adapter
 * reports no cards left, a success dialog leads back to the dashboard.
 */
package com.wellazo.buddyperformance.ui.givefeedback;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.view.SimpleProfileToolbar;
import com.wellazo.buddyperformance.view.flingswipe.SwipeFlingAdapterView;

import java.util.List;

import common.ResponseCallback;
import watcher.SimpleTextWatcher;

import app.feedback.FeedbackRequestResponse;
import app.feedback.FeedbackSummary;

import app.staff.requests.EmptyModel;
import app.staff.requests.Note;

import base.BaseFragment;

import views.ContentViewFinder;

import app.network.ApiService2;

import bus.RxBus;

import events.FeedbackSubmittedEvent;

import givefeedback.GiveFeedbackCompetencyPresenter;
import feedback.FeedbackCardAdapter;
import feedback.FeedbackDialogView;
import feedback.FeedbackPresenter;
import feedback.GiveFeedbackView;
import feedback.MessageView;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

import session.SessionManager;

import xf.DateFormatter;
import util.Snackbars;
import xf.StringUtils;

/**
 * Shows one feedback request as a stack of swipeable competency cards; right swipe likes, left
 * swipe passes, each optionally with a comment.
 */
public class GiveFeedbackFragment extends BaseFragment implements GiveFeedbackView, MessageView, FeedbackDialogView {

    private static final String ARG_FEEDBACK_ID = "arg_feedback_id";
    @BindView(R.id.toolbar_profile)
    SimpleProfileToolbar simpleProfileToolbar;
    @BindView(R.id.text_subject)
    AppCompatTextView textSubject;
    @BindView(R.id.image_circle_state)
    AppCompatImageView imageCircleState;
    @BindView(R.id.text_date)
    AppCompatTextView textDate;
    @BindView(R.id.text_clock)
    AppCompatTextView textClock;
    @BindView(R.id.text_state_description)
    AppCompatTextView textStateDescription;
    @BindView(R.id.layout_buttons)
    LinearLayout layoutButtons;
    @BindView(R.id.swipe_card)
    SwipeFlingAdapterView flingContainer;
    FeedbackPresenter feedbackPresenter;
    GiveFeedbackCompetencyPresenter competencyPresenter;
    RxBus eventBus;
    ApiService2 apiService;
    SessionManager userSession;
    /**
     * Set by showSummary before bindFeedback runs, so the bind methods can read it without a null
     * check.
     */
    private FeedbackRequestResponse summary;
    private int feedbackId;
    /**
     * Null until showCards runs, which is why likeClicked and passClicked check it; removeTopCard
     * drops index 0 from this list and then refreshes the adapter.
     */
    private List<FeedbackSummary> cards;
    private FeedbackCardAdapter cardAdapter;
    /**
     * Holds the note typed in a comment dialog until the next like or pass submits it; each answer
     * resets it to "", so a note is sent with one card only.
     */
    private String comment = "";
    private boolean commentRequiredForPass = false;
    /**
     * Both flags stay false until onViewCreated reads the organization settings, and they decide
     * whether an empty note blocks a swipe.
     */
    private boolean commentRequiredForLike = false;

    /**
     * Reports a like or pass that the server did not save, while this screen is still shown.
     */
    private final ResponseCallback<ResponseBody> answerCallback = new ResponseCallback<ResponseBody>() {
        // A completed call with a non-2xx status is routed into onFailure with a null throwable,
        // so both kinds of failure show the same message.
        @Override
        public void onResponse (Call<ResponseBody> call, Response<ResponseBody> response) {
            if (!response.isSuccessful()) {
                onFailure(call, null);
            }
        }

        @Override
        public void onFailure (Call<ResponseBody> call, Throwable t) {
            // The call can finish after the fragment has been detached; without this check
            // getString and the snackbar lookup would have no activity to use.
            if (isAdded()) {
                showErrorMessage(getString(R.string.error_unknown));
            }
        }
    };

    /**
     * The top card is removed before the request is sent, so the UI advances even if the call
     * later fails; answerCallback then reports the failure.
     */
    private void handleLike (FeedbackSummary card) {
        removeTopCard();
        // A non-empty comment selects the note endpoint; for example, comment "great work" on card
        // 12 posts a Note to likeCompetencyWithNote(12), while "" posts an empty body to
        // likeCompetency(12).
        if (!StringUtils.isEmpty(comment)) {
            postLikeWithNote(card.getId());
        } else {
            postLike(card.getId());
        }
        comment = "";
    }

    private void postLike (int competencyId) {
        // The plain like still sends a body, built empty.
        EmptyModel body = EmptyModel.builder().build();
        apiService.likeCompetency(competencyId, body).enqueue(answerCallback);
    }

    private void postLikeWithNote (int competencyId) {
        Note body = Note.builder().note(comment).build();
        apiService.likeCompetencyWithNote(competencyId, body).enqueue(answerCallback);
    }

    /**
     * Mirrors handleLike: the card leaves the list first, the note variant is chosen when comment
     * is non-empty, and comment is then cleared.
     */
    private void handlePass (FeedbackSummary card) {
        removeTopCard();
        if (!StringUtils.isEmpty(comment)) {
            postPassWithNote(card.getId());
        } else {
            postPass(card.getId());
        }
        comment = "";
    }

    private void postPass (int competencyId) {
        EmptyModel body = EmptyModel.builder().build();
        apiService.passCompetency(competencyId, body).enqueue(answerCallback);
    }

    private void postPassWithNote (int competencyId) {
        Note body = Note.builder().note(comment).build();
        apiService.passCompetencyWithNote(competencyId, body).enqueue(answerCallback);
    }

    /**
     * The typed text goes into comment before any check, so the swipe replayed by likeClicked sees
     * it in onRightCardExit. When a note is required and the text is empty, the dialog stays open
     * and only the error is shown.
     */
    private void validateLikeComment (AlertDialog alertDialog, AppCompatEditText appCompatEditText,
                                      AppCompatTextView appCompatTextView) {
        comment = appCompatEditText.getText().toString();
        if (commentRequiredForLike) {
            if (!StringUtils.isEmpty(comment)) {
                alertDialog.dismiss();
                // Triggers the programmatic swipe; onRightCardExit then finds comment non-empty and
                // submits it.
                likeClicked();
            } else {
                showCommentError(appCompatEditText, appCompatTextView);
            }
        } else {
            // No note is required here, so empty text is accepted and leads to a plain like
            // without a note.
            alertDialog.dismiss();
            likeClicked();
        }
    }

    /**
     * Same rules as validateLikeComment, except that a valid entry replays the swipe to the left
     * through passClicked.
     */
    private void validatePassComment (AlertDialog alertDialog, AppCompatEditText appCompatEditText,
                                      AppCompatTextView appCompatTextView) {
        comment = appCompatEditText.getText().toString();
        if (commentRequiredForPass) {
            if (!StringUtils.isEmpty(comment)) {
                alertDialog.dismiss();
                passClicked();
            } else {
                showCommentError(appCompatEditText, appCompatTextView);
            }
        } else {
            alertDialog.dismiss();
            passClicked();
        }
    }

    /**
     * loadFeedback starts the chain that ends in showSummary and then showCards; the fling
     * listener is registered here, before any card exists, so no exit can arrive unhandled.
     */
    private void initView () {
        simpleProfileToolbar.setLeftIconOnClickListener(this::onBackClicked);

        feedbackPresenter.loadFeedback(feedbackId);

        setupFlingListener();
    }

    private void onBackClicked (View view) {
        requireActivity().finish();
    }

    /**
     * Runs when the comment input dialog closes. It detaches the watcher and removes any red tint
     * left by showCommentError.
     */
    private static void onLikeDialogDismissed (AppCompatEditText appCompatEditText, SimpleTextWatcher watcher,
                                               DialogInterface dialog) {
        appCompatEditText.removeTextChangedListener(watcher);
        appCompatEditText.getBackground()
                .clearColorFilter();
    }

    /**
     * The pass button inside the dialog goes through the same validation as a left swipe.
     */
    private void onPassButtonClicked (AlertDialog alertDialog, AppCompatEditText appCompatEditText,
                                      AppCompatTextView appCompatTextView, View v) {
        validatePassComment(alertDialog, appCompatEditText, appCompatTextView);
    }

    private void onLikeButtonClicked (AlertDialog alertDialog, AppCompatEditText appCompatEditText,
                                      AppCompatTextView appCompatTextView, View v) {
        validateLikeComment(alertDialog, appCompatEditText, appCompatTextView);
    }

    private static void onRequiredDialogDismissed (AppCompatEditText appCompatEditText, SimpleTextWatcher watcher,
                                                   DialogInterface dialog) {
        appCompatEditText.removeTextChangedListener(watcher);
        appCompatEditText.getBackground()
                .clearColorFilter();
    }

    /**
     * isLike was fixed when the dialog opened, so the continue button resumes the like or pass
     * that was held back.
     */
    private void onContinueClicked (boolean isLike, AlertDialog alertDialog,
                                    AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView,
                                    View v) {
        if (isLike) {
            validateLikeComment(alertDialog, appCompatEditText, appCompatTextView);
        } else {
            validatePassComment(alertDialog, appCompatEditText, appCompatTextView);
        }
    }

    /**
     * The current activity is finished before the dashboard starts, so back navigation does not
     * return to a finished feedback. The event then informs RxBus subscribers that a submission
     * completed.
     */
    private void onSuccessConfirmed (AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
        requireActivity().finish();
        startActivity(DashboardActivity.createIntent(requireActivity()));
        eventBus.post(new FeedbackSubmittedEvent());
    }

    /**
     * The id travels in the arguments Bundle, where readArguments later reads it back.
     */
    public static GiveFeedbackFragment newInstance (int id) {
        Bundle args = new Bundle();
        args.putInt(ARG_FEEDBACK_ID, id);

        GiveFeedbackFragment fragment = new GiveFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Competencies are requested only after the summary has arrived and been bound, so the cards
     * always follow the header.
     */
    private void bindFeedback () {
        bindProfileToolbar();
        bindSummaryDetails();

        competencyPresenter.loadCompetencies(feedbackId);
    }

    /**
     * Precondition: cards holds at least one item. Callers run it only from an exit handler for
     * the card currently on top.
     */
    private void removeTopCard () {
        cards.remove(0);
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Date and clock text are both formatted from the same summary date. The delayed flag chooses
     * the circle shape, the label and the alert or confirm color together.
     */
    private void bindSummaryDetails () {
        textSubject.setText(summary.getSubject());
        textDate.setText(DateFormatter.formatDate(summary.getDate()));
        textClock.setText(DateFormatter.formatTime(summary.getDate()));

        if (summary.isDelayed()) {
            imageCircleState.setBackgroundResource(R.drawable.shape_feed_box_delayed_circle);
            textStateDescription.setText(R.string.Home_Status_Delayed);
            textStateDescription.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.snack_bar_alert));
        } else {
            imageCircleState.setBackgroundResource(R.drawable.shape_feed_box_active_circle);
            textStateDescription.setText(R.string.Home_Status_Active);
            textStateDescription.setTextColor(
                    ContextCompat.getColor(requireActivity(), R.color.snack_bar_confirm));
        }
    }

    /**
     * Reads the user's name, title name and photo from the summary, so the summary's user and
     * title must be present.
     */
    private void bindProfileToolbar () {
        simpleProfileToolbar.setPersonName(summary.getUser().getFullName());
        simpleProfileToolbar.setPersonTitle(summary.getUser().getTitle().getName());
        simpleProfileToolbar.setProfilePhoto(summary.getUser().getImageUrl());
    }

    private void setupFlingListener () {
        flingContainer.setFlingListener(new SwipeFlingAdapterView.FlingListener() {
            @Override
            public void onScroll (float v) {
                // Negative progress fades in the pass overlay, positive the like overlay
                View view = flingContainer.getSelectedView();
                // Example: v = -0.4 sets the pass overlay alpha to 0.4 and the like overlay to 0;
                // v = 0.7 sets like to 0.7 and pass to 0.
                view.findViewById(R.id.layout_drag_pass)
                        .setAlpha(v < 0 ? -v : 0);
                view.findViewById(R.id.layout_drag_like)
                        .setAlpha(v > 0 ? v : 0);
            }

            @Override
            public void onRightCardExit (Object dataObject) {
                // When a note is required and comment is empty, the card is not removed.
                // Refreshing the adapter with the card still at index 0 puts it back, and the
                // dialog asks for the note. A valid Continue then calls likeClicked, which swipes
                // the same card right again; this time comment is non-empty, so handleLike runs.
                FeedbackSummary card = (FeedbackSummary) dataObject;
                if (commentRequiredForLike) {
                    if (StringUtils.isEmpty(comment)) {
                        cardAdapter.notifyDataSetChanged();
                        showRequiredCommentDialog(true);
                    } else {
                        handleLike(card);
                    }
                } else {
                    handleLike(card);
                }
            }

            @Override
            public void onLeftCardExit (Object dataObject) {
                // The mirror of onRightCardExit: a left exit is a pass.
                FeedbackSummary card = (FeedbackSummary) dataObject;
                // As on the right, a missing required note holds the card back and opens the
                // dialog with isLike false, so Continue resumes a pass.
                if (commentRequiredForPass) {
                    if (StringUtils.isEmpty(comment)) {
                        cardAdapter.notifyDataSetChanged();
                        showRequiredCommentDialog(false);
                    } else {
                        handlePass(card);
                    }
                } else {
                    handlePass(card);
                }
            }

            @Override
            public void onAdapterAboutToEmpty (int i) {
                // The success dialog appears only when the reported count is 0, that is, after the
                // last card has been answered.
                if (i == 0) {
                    showSuccessDialog();
                }
            }

            @Override
            public void removeFirstObjectInAdapter () {

            }
        });
    }

    /**
     * Offers a note together with both pass and like buttons, so the choice made here decides the
     * swipe direction. The error-clearing watcher is attached only when at least one answer
     * requires a note, because only then can showCommentError tint the field.
     */
    private void showCommentInputDialog () {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.view_comment_competency, null);
        AppCompatEditText appCompatEditText = view.findViewById(R.id.edit_comment);
        AppCompatTextView appCompatTextView = view.findViewById(R.id.text_error);
        ImageButton passButton = view.findViewById(R.id.button_pass);
        ImageButton likeButton = view.findViewById(R.id.button_like);

        builder.setView(view);
        if (commentRequiredForPass || commentRequiredForLike) {
            SimpleTextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged (Editable editable) {
                    super.afterTextChanged(editable);
                    // As soon as any text exists, the error tint and message are cleared; deleting
                    // all text again does not bring them back until the next validation.
                    if (editable.length() > 0) {
                        appCompatEditText.getBackground()
                                .clearColorFilter();
                        appCompatTextView.setVisibility(View.GONE);
                    }
                }
            };
            appCompatEditText.addTextChangedListener(watcher);
            builder.setOnDismissListener(dialog -> onLikeDialogDismissed(appCompatEditText, watcher, dialog));
        }

        // A transparent window background leaves only the inflated layout visible, and the
        // keyboard is shown right away so typing can start.
        AlertDialog alertDialog = builder.show();
        alertDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Listeners are attached after show because they need the AlertDialog instance in order to
        // dismiss it.
        passButton.setOnClickListener(v -> onPassButtonClicked(alertDialog, appCompatEditText, appCompatTextView, v));
        likeButton.setOnClickListener(v -> onLikeButtonClicked(alertDialog, appCompatEditText, appCompatTextView, v));
    }

    /**
     * Shown only when a swipe was held back for a missing required note, so its watcher is always
     * attached; isLike is captured for the continue button.
     */
    private void showRequiredCommentDialog (boolean isLike) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.view_comment_required_competency, null);
        AppCompatEditText appCompatEditText = view.findViewById(R.id.edit_comment);
        AppCompatTextView appCompatTextView = view.findViewById(R.id.text_error);
        ImageButton continueButton = view.findViewById(R.id.button_continue);

        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged (Editable editable) {
                super.afterTextChanged(editable);
                if (editable.length() > 0) {
                    appCompatEditText.getBackground()
                            .clearColorFilter();
                    appCompatTextView.setVisibility(View.GONE);
                }
            }
        };
        appCompatEditText.addTextChangedListener(watcher);

        builder.setView(view);
        builder.setOnDismissListener(dialog -> onRequiredDialogDismissed(appCompatEditText, watcher, dialog));

        AlertDialog alertDialog = builder.show();
        alertDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        continueButton.setOnClickListener(
                v -> onContinueClicked(isLike, alertDialog, appCompatEditText, appCompatTextView, v));
    }

    /**
     * SRC_IN recolors the field's background drawable in red and shows the error text; the watcher
     * or the dismiss listener later clears both.
     */
    private void showCommentError (AppCompatEditText appCompatEditText, AppCompatTextView appCompatTextView) {
        int color = ContextCompat.getColor(requireActivity(), R.color.radical_red);
        appCompatEditText.getBackground()
                .setColorFilter(color, PorterDuff.Mode.SRC_IN);
        appCompatTextView.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is not cancelable, so the success button is the only way to leave it, and it
     * always returns to the dashboard.
     */
    private void showSuccessDialog () {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setCancelable(false);
        View view = LayoutInflater.from(requireActivity())
                .inflate(R.layout.view_give_feedback_success, null);
        AppCompatButton appCompatButton = view.findViewById(R.id.button_success);

        builder.setView(view);
        AlertDialog alertDialog = builder.show();
        alertDialog.getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        appCompatButton.setOnClickListener(v -> onSuccessConfirmed(alertDialog, v));
    }

    @Override
    public void readArguments () {
        // Falls back to 0 when the argument is absent, matching the activity's default.
        feedbackId = requireArguments().getInt(ARG_FEEDBACK_ID, 0);
    }

    @Override
    public void showCommentDialog () {
        showCommentInputDialog();
    }

    /**
     * The like and pass buttons become visible only here, once there are cards to answer.
     */
    @Override
    public void showCards (List<FeedbackSummary> cards) {
        this.cards = cards;
        cardAdapter = new FeedbackCardAdapter(requireActivity(), R.layout.item_card_competency, cards, this);
        flingContainer.setAdapter(cardAdapter);
        cardAdapter.notifyDataSetChanged();
        layoutButtons.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSummary (FeedbackRequestResponse summary) {
        // Stores the summary before binding, because bindFeedback and its helpers read it from the
        // field.
        this.summary = summary;
        bindFeedback();
    }

    @Override
    public void showErrorMessage (String message) {
        // Uses the activity's content view as the snackbar anchor; showMessage displays its text
        // the same way.
        Snackbars.make(ContentViewFinder.findContentView(requireActivity()), message)
                .show();
    }

    @OnClick(R.id.button_like)
    public void likeClicked () {
        // The check makes the button do nothing before cards load or after the last card.
        // selectRight makes the top card leave to the right, so onRightCardExit handles the like
        // exactly as for a finger swipe.
        if (cards != null && cards.size() > 0) {
            flingContainer.getTopCardListener()
                    .selectRight();
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_give_feedback, container, false);
        // The Unbinder returned here is kept in unbinder, which allows the bindings to be cleared
        // later.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView () {
        // The presenters are detached before super, so a late presenter result is not delivered to
        // views that are being released.
        feedbackPresenter.detachView();
        competencyPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both presenters must be attached before initView, because initView starts the first load
        // whose result goes to the attached view.
        feedbackPresenter.attachView(this);
        competencyPresenter.attachView(this);

        // The note rules are read once each time the view is created, from the current user's
        // organization settings.
        commentRequiredForPass = userSession.getCurrentUser()
                .getOrganizationSetting()
                .isNoteRequiredForPassFeedback();
        commentRequiredForLike = userSession.getCurrentUser()
                .getOrganizationSetting()
                .isNoteRequiredForLikeFeedback();

        initView();
    }

    @OnClick(R.id.button_pass)
    public void passClicked () {
        if (cards != null && cards.size() > 0) {
            // selectLeft is a pass here because the fling listener maps a left exit to pass and a
            // right exit to like.
            flingContainer.getTopCardListener()
                    .selectLeft();
        }
    }

    @Override
    public void showMessage (String message) {
        Snackbars.make(ContentViewFinder.findContentView(requireActivity()), message)
                .show();
    }
}
