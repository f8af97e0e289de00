/*
 * Walks a manager from the polls tab of her dashboard through creating a poll from a template,
 * then checks that a responder sees it in his home feed. Each screen is reached by taking the
 * intent its caller started (nextStarted) and opening it, and its result is handed back with
 * returnResult to the caller that started it. So the order is fixed: a picker's result must reach
 * the form before the form is checked, and the form's result must reach the template list before
 * the template list's result reaches the dashboard.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.create;

import static com.wellazo.buddyperformance.AppTestSupport.nextStarted;
import static com.wellazo.buddyperformance.AppTestSupport.text;
import static com.wellazo.buddyperformance.AppTestSupport.waitFor;
import static com.wellazo.buddyperformance.ui.dashboard.poll.PollSteps.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee.SelectEmployeeActivity;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate.SelectPollTemplateActivity;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreatePollTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void managerCreatesPollThatListsAndReachesTheResponders() throws Exception {
        // Signs Alice in; openDashboard returns her dashboard, and a second call later in the test
        // signs in another user on the same rule and so sees the same data.
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        // Kept so the same list can be checked after the save, when the tab reloads.
        RecyclerView polls = openPollsTab(dashboard);

        // The toolbar's New lists the templates of the tab's kind.
        dashboard.findViewById(R.id.layout_right).performClick();
        // Kept rather than used once, because the template list's result is later returned to the
        // dashboard through this intent.
        Intent templatesStarted = nextStarted(dashboard);
        SelectPollTemplateActivity templates = open(templatesStarted);
        RecyclerView templateList = templates.findViewById(R.id.recycler_template);
        // The list fills after the screen opens, so the test waits for both templates instead of
        // reading the count at once.
        waitFor(() -> count(templateList) == 2);
        assertEquals("Project retro", text(templateList.getChildAt(1), R.id.templateItem));
        templateList.getChildAt(1).findViewById(R.id.templateImage).performClick();
        Intent formStarted = nextStarted(templates);
        CreatePollActivity form = open(formStarted);
        assertEquals("Project retro", text(form.getWindow().getDecorView(), R.id.poll_title));
        // Save stays disabled until both dates are set; the asserts below show that the target,
        // the responders and a begin date are not enough.
        assertFalse(form.findViewById(R.id.btn_save).isEnabled());

        // One target: Alice cannot pick herself.
        tapArrow(form, R.id.select_target);
        Intent pickStarted = nextStarted(form);
        SelectEmployeeActivity pick = open(pickStarted);
        RecyclerView people = pick.findViewById(R.id.recycler_employee);
        waitFor(() -> count(people) > 0);
        // rowNamed fails with an AssertionError when no row has the name, so this proves that
        // Alice is absent from the list she picks from.
        assertThrows(AssertionError.class, () -> rowNamed(people, "Alice Moreau"));
        rowNamed(people, "Dario Novak").performClick();
        pick.findViewById(R.id.saveButton).performClick();
        // The form shows the pick only once the picker's result comes back to it, hence the name
        // check after this call.
        returnResult(form, pickStarted, pick);
        assertEquals("Dario Novak", text(form.getWindow().getDecorView(), R.id.text_name));

        // Several responders, found by searching; a search keeps the earlier picks.
        tapArrow(form, R.id.select_reply);
        pickStarted = nextStarted(form);
        SelectEmployeeActivity replies = open(pickStarted);
        RecyclerView candidates = replies.findViewById(R.id.recycler_employee);
        waitFor(() -> count(candidates) > 0);
        EditText search = replies.findViewById(R.id.searchEditText);
        // "BRU" in capitals still finds "Bruno Keller", and "lenz" below matches a surname, so the
        // search ignores case and matches any part of the name.
        search.setText("BRU");
        waitFor(() -> rowText(candidates, 0, R.id.text_name).equals("Bruno Keller"));
        assertEquals(1, count(candidates));
        candidates.getChildAt(0).performClick();
        search.setText("lenz");
        waitFor(() -> rowText(candidates, 0, R.id.text_name).equals("Chiara Lenz"));
        candidates.getChildAt(0).performClick();
        replies.findViewById(R.id.saveButton).performClick();
        returnResult(form, pickStarted, replies);
        // Bruno was picked under the "BRU" filter and is still in the chips after the "lenz"
        // search, so picks survive a new search.
        assertEquals("Bruno Keller, Chiara Lenz", chips(form, R.id.select_reply));

        // Seven days after today, computed once so that the expected "End date" text uses the same
        // value as the date picked.
        LocalDate end = LocalDate.now().plusDays(7);
        tapArrow(form, R.id.begin_date);
        pickDate(LocalDate.now());
        assertFalse(form.findViewById(R.id.btn_save).isEnabled());
        tapArrow(form, R.id.end_date);
        pickDate(end);
        assertTrue(form.findViewById(R.id.btn_save).isEnabled());
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("The poll was created.", answerDialog(form));

        // The form and the template list close with RESULT_OK, and the tab reloads.
        returnResult(templates, formStarted, form);
        assertTrue(templates.isFinishing());
        returnResult(dashboard, templatesStarted, templates);
        // The new poll shows up first, and the count goes to 2, so the tab held one poll before.
        waitFor(() -> rowText(polls, 0, R.id.templateItem).equals("Project retro"));
        assertEquals(2, count(polls));
        assertEquals("End date: " + end.format(SHOWN), text(polls.getChildAt(0), R.id.text_end_date));
        assertEquals("Dario Novak", text(polls.getChildAt(0), R.id.text_name));

        // A responder finds it first in the home feed.
        DashboardActivity bruno = app.openDashboard("bruno@example.com", "bruno-pass-1");
        RecyclerView feed = bruno.findViewById(R.id.recycler_feed_box);
        // The feed loads after the dashboard opens, so the test waits until the first row has a
        // subject.
        waitFor(() -> !rowText(feed, 0, R.id.text_subject).isEmpty());
        assertEquals("Project retro", rowText(feed, 0, R.id.text_subject));
        assertEquals("Alice Moreau asks you to answer", text(feed.getChildAt(0), R.id.requesterStatusTextView));
    }
}
