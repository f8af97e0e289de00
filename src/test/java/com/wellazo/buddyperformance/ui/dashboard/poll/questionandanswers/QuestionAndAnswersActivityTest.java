/*
 * Opens the first poll of Alice's polls tab in its edit screen, goes on to its
 * question-and-answers screen, and checks the expandable list there. It expects five question
 * groups, each with its answer type and exactly one child row listing the answers the question
 * offers.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.questionandanswers;

import static com.wellazo.buddyperformance.AppTestSupport.nextStarted;
import static com.wellazo.buddyperformance.AppTestSupport.text;
import static com.wellazo.buddyperformance.AppTestSupport.waitFor;
import static com.wellazo.buddyperformance.ui.dashboard.poll.PollSteps.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.modify.ModifyPollActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionAndAnswersActivityTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void pollQuestionsAreListedWithTheAnswersTheyOffer() throws Exception {
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        RecyclerView polls = openPollsTab(dashboard);
        // A tap on the first row's image opens the edit screen for that poll.
        polls.getChildAt(0).findViewById(R.id.templateImage).performClick();
        ModifyPollActivity form = open(nextStarted(dashboard));
        form.findViewById(R.id.questionAndAnswersButton).performClick();
        QuestionAndAnswersActivity screen = open(nextStarted(form));

        ExpandableListView list = screen.findViewById(R.id.questionAndAnswersExpandableListView);
        ExpandableListAdapter questions = list.getExpandableListAdapter();
        // The adapter fills after a load, so the test waits for all five groups.
        waitFor(() -> questions.getGroupCount() == 5);
        // The progress view is hidden once the questions are in.
        assertEquals(View.GONE, screen.findViewById(R.id.layout_progress).getVisibility());
        // Each row holds the question, its type label and its options text: choices are joined by
        // newlines, and a scale reads as a range such as "1 to 10".
        String[][] expected = {
                {"Which practice helps the team most?", "Multiple choice", "Daily stand-up\nPair work\nRetrospectives"},
                {"Would you recommend the team to a friend?", "Yes or no", "Yes\nNo"},
                {"How clear are the team's goals?", "Scale", "1 to 10"},
                {"How well does the team share knowledge?", "Scale", "1 to 5"},
                {"What should the team start and stop doing?", "Free text", "Start\nStop"}};
        for (int i = 0; i < expected.length; i++) {
            // Views come straight from the adapter with a null view to reuse, so the test does not
            // depend on the list having laid out or expanded the group.
            View group = questions.getGroupView(i, true, null, list);
            assertEquals(expected[i][0], text(group, R.id.text_question));
            assertEquals(expected[i][1], text(group, R.id.text_answer_type));
            assertEquals(1, questions.getChildrenCount(i));
            assertEquals(expected[i][2], text(questions.getChildView(i, 0, true, null, list), R.id.text_answer_options));
        }
    }
}
