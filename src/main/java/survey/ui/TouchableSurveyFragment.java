/*
 * Adds touch, click and swipe handling on top of BaseSurveyFragment. initViews shows the close
 * button and attaches the touch listener only for dismissible surveys, while container clicks are
 * always listened for. Each touch hides the keyboard, goes to SwipeHandler and then feeds a
 * GestureDetector built on first use. In that detector an upward swipe opens the full survey and a
 * downward swipe finishes it.
 */
package survey.ui;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import gestures.SwipeGestureListener;
import gestures.SwipeHandler;
import host.ViewType;
import xf.KeyboardHelper;

public abstract class TouchableSurveyFragment extends BaseSurveyFragment implements View.OnTouchListener {

    /**
     * Built on the first touch that has a context, then reused for all later events.
     */
    private GestureDetector gestureDetector;
    protected ImageView closeButton;

    @Override
    public boolean isRotationDisabled() {
        // These four fragments opt out of the right-to-left rotation in initViews, and the same
        // flag is passed to SwipeHandler on each touch.
        return this instanceof rating.RatingPromptFragment
                || this instanceof choice.ChoiceQuestionFragment
                || this instanceof text.TextQuestionFragment
                || this instanceof stars.StarRatingQuestionFragment;
    }

    protected void dismissSurvey(Survey survey) {
        if (getActivity() != null) {
            // Requires a SurveyActivity host because of the casts. NPS surveys in an NpsFragment
            // are submitted, and everything else is dismissed.
            if (survey.isNPSSurvey() && this instanceof nps.NpsFragment)
                ((SurveyActivity) getActivity()).submitSurvey(survey);
            else
                ((SurveyActivity) getActivity()).dismissSurvey(survey);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        closeButton = (ImageView) findViewById(R.id.survey_partial_close_btn);


        // With no survey or no close button, its visibility is left as inflated.
        if (closeButton != null && survey != null)
            if (survey.isDismissible()) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setOnClickListener(this);
            } else
                closeButton.setVisibility(View.GONE);


        if (container != null) {
            // Swipe handling is attached only for dismissible surveys, but container taps reach
            // onClick either way.
            if (survey != null && survey.isDismissible())
                container.setOnTouchListener(this);

            container.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (survey == null) return;
        int viewId = view.getId();
        // Close always dismisses. Container or question taps open the question screen unless the
        // activity already shows the SECONDARY view.
        if (viewId == R.id.survey_partial_close_btn) {
            dismissSurvey(survey);
        } else if ((viewId == R.id.instabug_survey_dialog_container || viewId == R.id.instabug_text_view_question)
                && getActivity() != null
                && ((SurveyActivity) getActivity()).getViewType() != ViewType.SECONDARY) {
            showSurveyFragment(survey, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (survey != null && getActivity() != null && getActivity() instanceof SurveyActivity) {
            // Only the rating prompt changes the view type here: store-rating surveys get PRIMARY,
            // and others get PARTIAL with the second argument false.
            if (this instanceof rating.RatingPromptFragment) {
                if (survey.isStoreRatingSurvey()) {
                    ((SurveyActivity) getActivity()).showViewType(ViewType.PRIMARY, true);
                } else {
                    ((SurveyActivity) getActivity()).showViewType(ViewType.PARTIAL, false);
                }
            }
        // Runs on every resume that has a survey and a SurveyActivity host, whichever subclass is
        // shown.
        SwipeHandler.reset();

        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (getActivity() == null) return false;
        KeyboardHelper.hideKeyboard(getActivity());
        // SwipeHandler sees every touch first, with this fragment as its callback, before the
        // gesture detector below.
        SwipeHandler.handleTouch(view, event, isRotationDisabled(), false, this);

        if (gestureDetector == null && getContext() != null) {
            gestureDetector = new GestureDetector(getContext(), new SwipeGestureListener(new SwipeGestureListener.Callback() {
                @Override
                public void onSwipeUp() {
                    showSurvey();
                }

                // Right and left swipes and single taps are deliberately ignored.
                @Override
                public void onSwipeRight() {

                }

                @Override
                public void onSingleTap() {

                }

                @Override
                public void onSwipeDown() {
                    onSurveyFinished();
                }

                @Override
                public void onSwipeLeft() {

                }
            }));
        }
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(event);

        // Returning true consumes the event, so the container's own touch handling, including its
        // click dispatch, does not run while this listener is attached.
        return true;
    }
}
