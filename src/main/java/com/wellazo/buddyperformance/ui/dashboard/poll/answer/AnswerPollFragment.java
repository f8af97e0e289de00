/*
 * Shows a poll one question at a time and sends every collected answer in one request after the
 * last question. Once its view exists, it attaches to the presenter and interactor, requests the
 * poll by the id from its arguments, and keeps a progress overlay up until a callback hides it.
 * showPollDetails stores the poll, sets up the step bar, the optional intro panel and the blurred
 * background, then shows the first question. Each answer then either advances currentStep or, on
 * the last step, submits.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.answer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.SimpleToolbar;
import com.wellazo.buddyperformance.view.StepBarView;
import com.wellazo.buddyperformance.view.survey.PollGeneralAnswerView;

import app.feedback.Poll;
import app.staff.requests.Answer;
import app.staff.requests.RespondPollRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import polldetail.PollDetailInteractor;
import polldetail.PollDetailPresenter;
import polldetail.PollDetailView;
import polldetail.PollSubmitView;

import base.BaseFragment;

import views.ContentViewFinder;
import util.ImageLoader;
import util.Snackbars;
import app.poll.dialog.PollDialogFragment;
import app.poll.dialog.DialogType;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AnswerPollFragment extends BaseFragment implements PollDetailView, PollSubmitView {

    /**
     * Asked for the poll in setupListeners; attached to this fragment in onViewCreated and
     * detached in onDestroyView.
     */
    @Inject
    PollDetailPresenter presenter;

    /**
     * Receives the finished RespondPollRequest in onAnswerSelected and shares the presenter's
     * attach and detach points.
     */
    @Inject
    PollDetailInteractor interactor;
    @BindView(R.id.text_title)
    AppCompatTextView textTitle;
    @BindView(R.id.text_question)
    AppCompatTextView textQuestion;
    @BindView(R.id.profile_photo)
    AppCompatImageView profilePhoto;
    @BindView(R.id.text_target_employee_name)
    AppCompatTextView textTargetEmployeeName;
    @BindView(R.id.btn_close)
    AppCompatImageView imgClose;
    @BindView(R.id.answer_view)
    PollGeneralAnswerView pollGeneralAnswerView;
    @BindView(R.id.stepBarView)
    StepBarView stepBarView;
    @BindView(R.id.aboutPollLayout)
    ConstraintLayout aboutPollLayout;
    @BindView(R.id.aboutToolbar)
    SimpleToolbar aboutToolbar;
    @BindView(R.id.aboutTitleTextView)
    AppCompatTextView aboutTitleTextView;
    @BindView(R.id.aboutDescTextView)
    AppCompatTextView aboutDescTextView;
    @BindView(R.id.aboutStartButton)
    AppCompatButton aboutStartButton;
    /**
     * Full-screen loading overlay, shown in onViewCreated and showLoading, hidden by
     * showPollDetails, onSubmitSuccess, showMessage and showError.
     */
    @BindView(R.id.progressLayout)
    RelativeLayout progressLayout;
    /**
     * Id of the poll to load, taken from the pool_id argument; it stays 0 unless readArguments
     * runs before setupListeners requests the poll.
     */
    int poolId = 0;
    /**
     * Zero-based index of the question on screen.
     */
    int currentStep = 0;
    /**
     * Answers gathered over all steps, sent together when the last question is answered.
     */
    ArrayList<Answer> answers = new ArrayList<>();
    /**
     * Null until showPollDetails stores it; showQuestion and onAnswerSelected dereference it, so
     * both rely on the poll having arrived first.
     */
    Poll poll;

    public static AnswerPollFragment newInstance(int poolId) {
        Bundle args = new Bundle();
        args.putInt("pool_id", poolId);
        AnswerPollFragment fragment = new AnswerPollFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind fills each @BindView field from this view, and its result is kept in
        // unbinder.
        View view = inflater.inflate(R.layout.fragment_answer_poll, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before super so neither collaborator calls back into views that are being torn
        // down.
        presenter.detach();
        interactor.detach();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A black window background shows until the blurred poll image replaces it in
        // showPollDetails.
        requireActivity().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        progressLayout.setVisibility(View.VISIBLE);
        // Attaching first means this view is registered before setupListeners asks the presenter
        // for the poll.
        presenter.attach(this);
        interactor.attach(this);
        setupListeners();
    }

    private void setupListeners() {
        pollGeneralAnswerView.setOnAnswerSelectedListener(this::onAnswerSelected);
        imgClose.setOnClickListener(this::onCloseClicked);

        // The poll is requested here, so the progress layout shown in onViewCreated stays up until
        // showPollDetails, showMessage or showError hides it.
        presenter.getPollDetails(poolId);
        // Reports the soft keyboard height whenever it changes.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), this::updateSaveSendVisibility);

    }

    /**
     * With three questions, answers on steps 0 and 1 call showQuestion(1) and showQuestion(2); the
     * answer on step 2 equals size - 1, so all collected answers are submitted instead.
     */
    private void onAnswerSelected(List<Answer> pollAnswers) {
        // Answers accumulate across steps; a repeated selection on one step (sent again after a
        // refused or failed submission) replaces that step's earlier answers.
        for (Answer answer : pollAnswers) answers.removeIf(sent -> sent.questionId() == answer.questionId());
        answers.addAll(pollAnswers);
        if (currentStep == poll.getPollQuestions().size() - 1) {
            RespondPollRequest request =
                    RespondPollRequest.builder()
                            .answers(answers)
                            .build();
            // currentStep is not advanced here, so after a refused or failed submission the last
            // question stays on screen and its answer can be sent again.
            interactor.submitResponse(request, poll.getId());
        } else {
            showQuestion(++currentStep);
        }
    }


    private void onCloseClicked(View view) {
        requireActivity().finish();
    }

    /**
     * Any positive keyboard height means the keyboard is open, which turns the save/send control
     * on; height 0 turns it off.
     */
    private void updateSaveSendVisibility(int height) {
        pollGeneralAnswerView.setSaveSendVisibility(height > 0);
    }

    @Override
    public void onSubmitSuccess() {
        progressLayout.setVisibility(View.GONE);
        PollDialogFragment.newInstance(
                DialogType.SUCCESS,
                getString(R.string.Survey_Response_Success_Message),
                getString(R.string.Common_Button_Done),
                false,
                this::onSuccessDismissed
        ).show(getChildFragmentManager(), null);
    }

    @Override
    public void showPollDetails(Poll pool) {

        progressLayout.setVisibility(View.GONE);

        // The intro panel appears only when both title and description are non-empty; a null or
        // empty value in either hides it, and Start simply uncovers the first question beneath.
        if (!TextUtils.isEmpty(pool.getTitle()) && !TextUtils.isEmpty(pool.getDescription())) {
            aboutPollLayout.setVisibility(View.VISIBLE);

            aboutTitleTextView.setText(pool.getTitle());
            aboutDescTextView.setText(pool.getDescription());

            aboutStartButton.setOnClickListener(this::hideAboutPanel);

            aboutToolbar.setLeftIconOnClickListener(this::onAboutToolbarBack);
        } else {
            aboutPollLayout.setVisibility(View.GONE);
        }

        // The blurred, darkened poll image becomes the window background
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(
                new BlurTransformation(2, 2),
                new ColorFilterTransformation(Color.parseColor("#65000000"))
        );
        // The bitmap arrives later, possibly after the fragment has left its activity; the
        // getActivity check then skips the background change.
        Glide.with(this)
                .asBitmap()
                .load(pool.getImagePath())
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        try {
                            // The image is drawn onto a black-filled bitmap of the same size, so
                            // transparent pixels show black instead of the window behind it.
                            Bitmap myBitmap =
                                    Bitmap.createBitmap(resource.getWidth(),
                                            resource.getHeight(),
                                            resource.getConfig());
                            myBitmap.eraseColor(Color.BLACK);
                            Canvas cv = new Canvas(myBitmap);
                            cv.drawBitmap(resource, 0, 0, null);
                            if (getActivity() != null) {
                                getActivity().getWindow()
                                        .setBackgroundDrawable(new BitmapDrawable(requireActivity().getResources(), myBitmap));
                            }
                        } catch (Exception e) {
                            com.blankj.utilcode.util.LogUtils.e(e);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        // Sized before showQuestion(0) sets the bar to step 1, and poll is stored before
        // showQuestion reads questions through it.
        stepBarView.initSteps(pool.getPollQuestions().size());
        poll = pool;
        textTargetEmployeeName.setText(pool.getTargetEmployee().getFullName());
        ImageLoader.load(requireActivity(), profilePhoto, pool.getTargetEmployee().getImageUrl());
        showQuestion(0);
    }

    private void hideAboutPanel(View view) {
        aboutPollLayout.setVisibility(View.GONE);
    }

    private void onAboutToolbarBack(View view) {
        requireActivity().finish();
    }

    private void showQuestion(int index) {
        // Steps are one-based: index 0 shows step 1.
        stepBarView.setStep(index + 1);
        textTitle.setText(poll.getPollQuestions().get(index).getQuestion());
        textQuestion.setText(poll.getPollQuestions().get(index).getDescription());
        pollGeneralAnswerView.setQuestion(poll.getPollQuestions().get(index));
    }

    private void onSuccessDismissed(DialogFragment dialogFragment) {
        dialogFragment.dismiss();
        finishWithResult();
    }

    private void finishWithResult() {
        // The launching intent is returned as result data, so a caller that used newIntent gets
        // its poll_id extra back.
        Intent data = requireActivity().getIntent();
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }

    @Override
    public void showMessage(String message) {
        progressLayout.setVisibility(View.GONE);
        // The message appears as a snackbar on the activity's content view, and the screen stays
        // open.
        Snackbars.make(ContentViewFinder.find(getActivity()), message).show();
    }

    @Override
    public void showLoading() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        // Unlike success, the error dialog's callback only dismisses the dialog, so the current
        // question stays on screen.
        progressLayout.setVisibility(View.GONE);
        PollDialogFragment
                .newInstance(
                        DialogType.ERROR,
                        message,
                        getString(R.string.Common_Button_Done),
                        true,
                        DialogFragment::dismiss)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void readArguments() {
        // Reads the pool_id key that newInstance wrote; the id is 0 when the key is absent.
        poolId = requireArguments().getInt("pool_id", 0);
    }
}
