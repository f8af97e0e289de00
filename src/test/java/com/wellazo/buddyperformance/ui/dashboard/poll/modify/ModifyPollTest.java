/*
 * Robolectric test for changing a poll through ModifyPollActivity, built on DashboardTestSupport
 * and the PollSteps helpers. It seeds a planned poll through the server API, opens edit forms from
 * the dashboard's polls list, and uses returnResult to hand each child activity's result back to
 * the screen that started it. Reopening the form checks that the saved responders and end date
 * persist. Last, it stops the server and recreates the activity to check that the save error
 * survives a configuration change.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.modify;

import static com.wellazo.buddyperformance.AppTestSupport.nextStarted;
import static com.wellazo.buddyperformance.AppTestSupport.text;
import static com.wellazo.buddyperformance.AppTestSupport.waitFor;
import static com.wellazo.buddyperformance.ui.dashboard.poll.PollSteps.*;
import static java.time.format.DateTimeFormatter.BASIC_ISO_DATE;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.DashboardTestSupport;
import com.wellazo.buddyperformance.ui.dashboard.poll.selectemployee.SelectEmployeeActivity;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ModifyPollTest extends DashboardTestSupport {
    @Test
    public void creatorChangesAPlannedPollAndTheChangeIsKept() throws Exception {
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        // Beside the running Team pulse, Alice planned one on Dario for next week, asking Bruno.
        String plan = "{\"start_date\":\"" + LocalDate.now().plusDays(7).format(BASIC_ISO_DATE) + "\",\"end_date\":\""
                + LocalDate.now().plusDays(14).format(BASIC_ISO_DATE) + "\",\"employee_ids\":[2],\"target_employee_ids\":[4]}";
        // The plan is posted straight to the server with dates in the eight-digit year-month-day
        // form; a start seven days out keeps it planned, so the list shows it beside the running
        // poll as two rows.
        post(app, appToken(), "api/poll-templates/1/polls", plan);
        RecyclerView polls = openPollsTab(dashboard);
        waitFor(() -> count(polls) == 2);

        // The running poll's begin date and responders can no longer change.
        polls.getChildAt(1).findViewById(R.id.templateImage).performClick();
        // Row 1 holds the running poll and row 0 the planned one; a hidden arrow means that field
        // cannot be edited.
        ModifyPollActivity running = open(nextStarted(dashboard));
        assertEquals(View.GONE, running.findViewById(R.id.begin_date).findViewById(R.id.image_arrow).getVisibility());
        assertEquals(View.GONE, running.findViewById(R.id.select_reply).findViewById(R.id.image_arrow).getVisibility());
        running.finish();

        // The planned one's can: the picker starts with its responders chosen, and Femi is added.
        polls.getChildAt(0).findViewById(R.id.templateImage).performClick();
        // The intent is kept so returnResult can later deliver the form's result to the dashboard.
        Intent formStarted = nextStarted(dashboard);
        ModifyPollActivity form = open(formStarted);
        assertEquals(View.VISIBLE, form.findViewById(R.id.select_reply).findViewById(R.id.image_arrow).getVisibility());
        tapArrow(form, R.id.select_reply);
        // Kept so returnResult can pass the picker's chosen employees back into the form.
        Intent pickStarted = nextStarted(form);
        SelectEmployeeActivity pick = open(pickStarted);
        RecyclerView people = pick.findViewById(R.id.recycler_employee);
        waitFor(() -> count(people) > 0);
        // The picker opens with the poll's existing responder already checked.
        assertTrue(((RadioButton) rowNamed(people, "Bruno Keller").findViewById(R.id.radioButton)).isChecked());
        rowNamed(people, "Femi Adeyemi").performClick();
        pick.findViewById(R.id.saveButton).performClick();
        returnResult(form, pickStarted, pick);

        LocalDate endDate = LocalDate.now().plusDays(30);
        // SHOWN is the date format the screens display, so the same string can be compared against
        // the list row and the reopened form.
        String end = endDate.format(SHOWN);
        tapArrow(form, R.id.end_date);
        pickDate(endDate);
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("The poll was changed.", answerDialog(form));

        returnResult(dashboard, formStarted, form);
        // The list row updates only after the form's result reaches the dashboard; endsWith allows
        // for text placed before the date.
        waitFor(() -> rowText(polls, 0, R.id.text_end_date).endsWith(end));

        // Opened again, the poll shows what was saved.
        polls.getChildAt(0).findViewById(R.id.templateImage).performClick();
        // Built with an ActivityController instead of open so the test can recreate it later.
        ActivityController<ModifyPollActivity> again =
                Robolectric.buildActivity(ModifyPollActivity.class, nextStarted(dashboard)).setup();
        assertEquals("Bruno Keller, Femi Adeyemi", chips(again.get(), R.id.select_reply));
        assertEquals(end, text(again.get().findViewById(R.id.end_date), R.id.text_value));

        // With the server out of reach, the error shown on saving outlives turning the phone.
        app.server.stop();
        again.get().findViewById(R.id.btn_save).performClick();
        // Waits until the save error dialog has been added as a child fragment of the first
        // fragment before recreating; the recreated activity must then still show it.
        waitFor(() -> !again.get().getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().isEmpty());
        again.recreate();
        assertEquals("Something went wrong. Please try again.", answerDialog(again.get()));
    }
}
