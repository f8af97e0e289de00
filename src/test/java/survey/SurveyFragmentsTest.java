/*
 * Drives the survey activity under Robolectric with synthetic touches. An NPS survey is expanded
 * by a tap, answered page by page and returned as the activity result. A survey marked not
 * dismissible survives a downward swipe, while a dismissible one is cancelled. The rating and
 * single-question screens store the tapped answer, including the case where the global
 * reset-answers flag clears it and keeps the survey open. Helpers start the activity from a
 * survey, swap a fragment into its container at once, and turn fractions of a view's width into
 * tap positions.
 */
package survey;

import static com.wellazo.buddyperformance.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.wellazo.buddyperformance.R;

import java.util.ArrayList;
import java.util.Arrays;

import host.ViewType;
import questions.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.survey.SurveyQuestionFragment;
import survey.pages.PagesView;
import surveyutil.SurveyUtils;

@RunWith(RobolectricTestRunner.class)
public class SurveyFragmentsTest {

    @Test
    public void anNpsSurveyOpensOnTapAndIsAnsweredPageByPage() {
        // In these tests the boolean passed to Survey decides dismissibility: true lets a downward
        // swipe close it, while false hides the close button and ignores the swipe.
        Survey survey = new Survey(Survey.TYPE_NPS, true, questions(
                new Question(Question.TYPE_NPS, "How likely are you to recommend us?"),
                new Question(Question.TYPE_TEXT, "Why?")));
        SurveyActivity activity = start(survey);
        assertEquals("How likely are you to recommend us?", text(activity.getWindow().getDecorView(), R.id.instabug_text_view_question));

        // A tap in the middle of the dialog container switches the activity to the PRIMARY view
        // type before the question pages are used.
        tap(activity.findViewById(R.id.instabug_survey_dialog_container), 0.5f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewType.PRIMARY, activity.getViewType());
        ViewPager pager = activity.findViewById(R.id.ibg_survey_pager);
        // A tap at 85 percent of the rating row's width is expected to record the answer 9, as the
        // result check below confirms.
        tap(pager.findViewById(R.id.ibg_survey_page_rating), 0.85f);

        PagesView pages = (PagesView) activity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        pages.showNextPage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        ((EditText) pager.getChildAt(1).findViewById(R.id.ibg_survey_page_answer)).setText("Fast support");
        // Advancing past the last page ends the survey: the activity finishes with RESULT_OK and
        // puts the answered survey in the result intent under KEY_SURVEY.
        pages.showNextPage();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Survey answered = (Survey) shadowOf(activity).getResultIntent().getSerializableExtra(SurveyActivity.KEY_SURVEY);
        assertEquals("9", answered.getQuestions().get(0).getAnswer());
        assertEquals("Fast support", answered.getQuestions().get(1).getAnswer());
    }

    @Test
    public void aDismissibleSurveyIsSwipedAwayButAnotherIsNot() {
        SurveyActivity fixed = start(new Survey(Survey.TYPE_NPS, false, questions(new Question(Question.TYPE_NPS, "Score?"))));
        // With the flag false, the close button is gone and a swipe is expected to leave the
        // activity running.
        assertEquals(View.GONE, fixed.findViewById(R.id.survey_partial_close_btn).getVisibility());
        swipeDown(fixed.findViewById(R.id.instabug_survey_dialog_container));
        assertFalse(fixed.isFinishing());

        SurveyActivity dismissible = start(new Survey(Survey.TYPE_NPS, true, questions(new Question(Question.TYPE_NPS, "Score?"))));
        swipeDown(dismissible.findViewById(R.id.instabug_survey_dialog_container));
        assertTrue(dismissible.isFinishing());
        // Swiping away counts as a cancel, not a submission, so the result code is
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dismissible).getResultCode());
    }

    @Test
    public void ratingAndSingleQuestionScreensKeepTheAnswer() {
        Survey rating = new Survey(Survey.TYPE_STORE_RATING, true, questions(new Question(Question.TYPE_STAR_RATING, "Rate us")));
        SurveyActivity activity = start(rating);
        show(activity, RatingQuestionFragment.newInstance(rating));
        // A tap at 70 percent of the rating bar's width is expected to store 4 on the question, as
        // asserted next.
        tap(activity.findViewById(R.id.ibg_survey_rating_bar), 0.7f);
        assertEquals("4", rating.getQuestions().get(0).getAnswer());
        activity.findViewById(R.id.ibg_survey_submit_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // With answers to be reset, submitting clears the answer and starts the survey over.
        SurveyUtils.setResetAnswers(true);
        Question question = new Question(Question.TYPE_STAR_RATING, "Rate the release");
        Survey custom = new Survey(Survey.TYPE_CUSTOM, true, questions(question));
        activity = start(custom);
        ArrayList<Survey> updates = new ArrayList<>();
        show(activity, SurveyQuestionFragment.newInstance(false, question, updates::add));
        tap(activity.findViewById(R.id.ibg_survey_rating_bar), 0.3f);
        // The listener passed to the fragment receives the survey that owns the question once the
        // rating changes.
        assertEquals(Arrays.asList(custom), updates);
        activity.findViewById(R.id.ibg_survey_submit_btn).performClick();
        SurveyUtils.setResetAnswers(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(question.getAnswer());
        assertFalse(activity.isFinishing());
    }

    private static ArrayList<Question> questions(Question... questions) {
        return new ArrayList<>(Arrays.asList(questions));
    }

    private static SurveyActivity start(Survey survey) {
        return Robolectric.buildActivity(SurveyActivity.class,
                SurveyActivity.newIntent(RuntimeEnvironment.getApplication(), survey)).setup().get();
    }

    private static void show(SurveyActivity activity, androidx.fragment.app.Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.instabug_fragment_container, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view at the given fraction of its width. */
    private static void tap(View view, float fraction) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() * fraction;
        // Both events use y 10 and the same x, fifty milliseconds apart, so the view sees a short
        // tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 10, 0));
    }

    private static void swipeDown(View view) {
        long now = SystemClock.uptimeMillis();
        float distance = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The move and up events travel the view's full height straight down, with the move
        // halfway through the one-second gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 500, MotionEvent.ACTION_MOVE, 10, 10 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
