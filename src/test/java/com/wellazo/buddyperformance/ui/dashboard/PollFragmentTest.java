package com.wellazo.buddyperformance.ui.dashboard;

import static com.wellazo.buddyperformance.AppTestSupport.text;
import static com.wellazo.buddyperformance.AppTestSupport.waitFor;
import static com.wellazo.buddyperformance.ui.dashboard.poll.PollSteps.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PollFragmentTest extends DashboardTestSupport {
    /** Alice makes a poll for each of five targets, running today, on the server. */
    private void createPolls() throws Exception {
        // yyyyMMdd, with no dashes.
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"start_date\":\"" + today
                + "\",\"end_date\":\"" + today + "\",\"employee_ids\":[2],\"target_employee_ids\":[2,3,4,5,6]}");
        // Sent with the app's token, so the signed-in user owns the polls.
        try (Response response = CLIENT.newCall(new Request.Builder().url(app.server.url() + "api/poll-templates/1/polls")
                .header("Authorization", appToken()).post(body).build()).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void pollsTabPagesThroughTheManagersPolls() throws Exception {
        // Alice's seeded poll and 15 more: a full page of 10, then a short last page of 6.
        app.signIn("alice@example.com", "alice-pass-1");
        // Three calls of five targets make 15 polls, and the seeded one makes 16.
        for (int i = 0; i < 3; i++) createPolls();
        RecyclerView polls = openPollsTab(app.openDashboard("alice@example.com", "alice-pass-1"));
        waitFor(() -> count(polls) > 1);
        assertEquals("a page and the loading row", 11, count(polls));
        View first = polls.getChildAt(0);
        assertEquals("Team pulse", text(first, R.id.templateItem));
        assertEquals("End date: " + LocalDate.now().format(SHOWN), text(first, R.id.text_end_date));

        // Scrolling to the loading row asks for page 2; being short, it ends paging and the row.
        polls.scrollToPosition(10);
        // The 10 of page 1 plus the 6 of page 2 is 16, with no loading row left.
        waitFor(() -> count(polls) == 16);
        // Position 10 is the first row of page 2.
        assertEquals("Team pulse", text(polls.getLayoutManager().findViewByPosition(10), R.id.templateItem));
    }

    @Test
    public void managerWithoutPollsSeesTheEmptyState() {
        // Elif manages polls but has made none of the tab's kind.
        DashboardActivity dashboard = app.openDashboard("elif@example.com", "elif-pass-1");
        dashboard.findViewById(R.id.layout_competency).performClick();
        RecyclerView polls = dashboard.findViewById(R.id.recycler_template);
        // Searched from the list's grandparent, so only this tab's view with that id can match.
        View empty = ((View) polls.getParent().getParent()).findViewById(R.id.layout_empty_notification);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(polls));
    }
}
