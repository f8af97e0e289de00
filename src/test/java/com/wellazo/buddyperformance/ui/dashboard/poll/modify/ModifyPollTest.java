package com.wellazo.buddyperformance.ui.dashboard.poll.modify;

import static com.wellazo.buddyperformance.AppTestSupport.nextStarted;
import static com.wellazo.buddyperformance.AppTestSupport.text;
import static com.wellazo.buddyperformance.AppTestSupport.waitFor;
import static com.wellazo.buddyperformance.ui.dashboard.poll.PollSteps.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;

import java.time.LocalDate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifyPollTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    @Test
    public void creatorChangesTheEndDateOfARunningPollAndTheChangeIsKept() throws Exception {
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        RecyclerView polls = openPollsTab(dashboard);
        polls.getChildAt(0).findViewById(R.id.templateImage).performClick();
        Intent formStarted = nextStarted(dashboard);
        ModifyPollActivity form = open(formStarted);
        assertEquals("Team pulse", text(form.getWindow().getDecorView(), R.id.poll_title));
        assertEquals("Bruno Keller, Chiara Lenz", chips(form, R.id.select_reply));
        // The poll has started: its begin date and responders can no longer change.
        assertEquals(View.GONE, form.findViewById(R.id.begin_date).findViewById(R.id.image_arrow).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.select_reply).findViewById(R.id.image_arrow).getVisibility());

        LocalDate endDate = LocalDate.now().plusDays(30);
        String end = endDate.format(SHOWN);
        tapArrow(form, R.id.end_date);
        pickDate(endDate);
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("The poll was changed.", answerDialog(form));

        returnResult(dashboard, formStarted, form);
        waitFor(() -> rowText(polls, 0, R.id.text_end_date).endsWith(end));

        // Opened again, the poll shows what was saved, its responders unchanged.
        polls.getChildAt(0).findViewById(R.id.templateImage).performClick();
        ModifyPollActivity again = open(nextStarted(dashboard));
        assertEquals("Bruno Keller, Chiara Lenz", chips(again, R.id.select_reply));
        assertEquals(end, text(again.findViewById(R.id.end_date), R.id.text_value));
    }
}
