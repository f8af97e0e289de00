/*
 * Provides the shared behaviour of survey fragments hosted by SurveyActivity. onCreate copies the
 * activity's survey into the survey field, and initViews finds the shadow, question text and
 * dialog container views that subclasses build on. showSurveyFragment picks the activity's view
 * type from the survey and its first question, then swaps in a QuestionFragment while the activity
 * is resumed. Finishing hands the survey back to a SurveyHost activity, choosing the NPS exit for
 * NPS fragments.
 */
package survey.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.util.LocaleHelper;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;

import gestures.SwipeHandler;
import host.SurveyHost;
import host.ViewType;
import questions.Question;

public abstract class BaseSurveyFragment extends InstabugBaseFragment implements View.OnClickListener, SwipeHandler.Callback {

    /**
     * Set from the hosting SurveyActivity in onCreate and left null for any other host, in which
     * case the survey-dependent methods return early.
     */
    protected Survey survey;
    protected SurveyListener listener;
    protected RelativeLayout container;
    protected View shadowView;
    protected Question question;
    protected TextView questionText;

    public abstract String getScreenName();

    public abstract boolean isRotationDisabled();

    public void setListener(SurveyListener listener) {
        this.listener = listener;
    }

    /**
     * Example: a type 2 first question with a later type 1 question sets PRIMARY and then
     * SECONDARY, while all type 2 questions stay PRIMARY. A null or empty question list sets no
     * view type but still replaces the fragment.
     */
    protected void showSurveyFragment(Survey survey, boolean hasTransaction) {
        // The view-type calls cast the activity, so nothing runs unless the host is a
        // SurveyActivity.
        if (getActivity() == null || !(getActivity() instanceof SurveyActivity)) return;

        if (survey != null && survey.getQuestions() != null && survey.getQuestions().size() > 0) {
            if (survey.getType() == 2 || survey.getQuestions().get(0).getType() == 3) {
                ((SurveyActivity) getActivity()).showViewType(ViewType.PRIMARY, true);
            } else if (survey.getQuestions().get(0).getType() == 2) {

                ((SurveyActivity) getActivity()).showViewType(ViewType.PRIMARY, true);

                // switch to the secondary view as soon as one question has another type
                boolean hasOtherType = false;
                for (Question question : survey.getQuestions()) {
                    if (question.getType() != 2) {
                        hasOtherType = true;
                        break;
                    }
                }
                if (hasOtherType) {
                    ((SurveyActivity) getActivity()).showViewType(ViewType.SECONDARY, true);
                }
            } else {
                ((SurveyActivity) getActivity()).showViewType(ViewType.SECONDARY, true);
            }
        }

        // Committing only while RESUMED keeps the commit from coming after the activity state is
        // saved, where commit() throws; otherwise no question screen is shown. The zero arguments
        // turn off enter and exit animations.
        if (getActivity() != null && getActivity().getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED)
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(0, 0)
                    .replace(R.id.instabug_fragment_container,
                            QuestionFragment.newInstance(survey, hasTransaction))
                    .commit();
    }

    @Override
    public void showSurvey() {
        if (survey == null) return;
        showSurveyFragment(survey, false);
    }

    @Override
    public void onSurveyFinished() {
        if (survey == null) return;

        // Only an NPS survey shown by an NpsFragment takes the NPS exit; an NPS survey in any
        // other fragment uses the general exit.
        if (survey.isNPSSurvey() && this instanceof nps.NpsFragment) {
            if (getActivity() instanceof SurveyHost)
                ((SurveyHost) getActivity()).exitNpsSurvey(survey);

        } else {
            if (getActivity() instanceof SurveyHost)
                ((SurveyHost) getActivity()).exitSurvey(survey);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        if (getActivity() == null) return;
        if (getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setBackgroundDimmed(false);
        }
        // Without a context the view fields stay null, which is why later code null-checks them.
        if (getContext() == null) return;

        shadowView = findViewById(R.id.survey_shadow);
        questionText = view.findViewById(R.id.instabug_text_view_question);
        container = (RelativeLayout)
                findViewById(R.id.instabug_survey_dialog_container);

        // Right-to-left locales get the whole view turned 180 degrees unless the subclass reports
        // rotation as disabled.
        if (getContext() != null && !isRotationDisabled() && LocaleHelper.isRTL(getContext())) {
            view.setRotation(180f);
        }
    }

    /**
     * In landscape the question is capped at three lines; in portrait the line limit is left
     * unchanged.
     */
    protected void adjustForLandscape() {
        if (getActivity() != null && questionText != null && OrientationUtils.isInLandscape(getActivity())) {
            questionText.setMaxLines(3);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (getActivity() == null) return;
        // Read before super.onCreate, so the survey is already set when the base creation runs.
        if (getActivity() instanceof SurveyActivity)
            survey = ((SurveyActivity) getActivity()).getSurvey();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // SwipeHandler is used through static calls, so it is released here before the base
        // teardown.
        SwipeHandler.release();
        super.onDestroy();
    }
}
