package com.wellazo.buddyperformance.ui.dashboard;

import static com.wellazo.buddyperformance.AppTestSupport.waitFor;
import static com.wellazo.buddyperformance.ui.dashboard.poll.PollSteps.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PollFragmentTest {
    private AppTestSupport app;

    @Before
    public void start() throws Exception {
        app = new AppTestSupport();
    }

    @After
    public void stop() {
        app.stop();
    }

    private RecyclerView openPollsTab(String email, String password) {
        DashboardActivity dashboard = app.openDashboard(email, password);
        dashboard.findViewById(R.id.layout_competency).performClick();
        waitFor(() -> dashboard.findViewById(R.id.recycler_template) != null);
        return dashboard.findViewById(R.id.recycler_template);
    }

    /** Alice makes a poll for each of five targets, running today, on the server. */
    private void createPolls() throws Exception {
        String token = JsonParser.parseString(RuntimeEnvironment.getApplication().getSharedPreferences("buddy_pref", 0)
                .getString("auth_token", null)).getAsJsonObject().get("user_token").getAsString();
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        HttpURLConnection call = (HttpURLConnection) new URL(app.server.url() + "api/poll-templates/1/polls").openConnection();
        call.setDoOutput(true);
        call.setRequestProperty("Authorization", token);
        call.setRequestProperty("Content-Type", "application/json");
        call.getOutputStream().write(("{\"start_date\":\"" + today + "\",\"end_date\":\"" + today
                + "\",\"employee_ids\":[2],\"target_employee_ids\":[2,3,4,5,6]}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, call.getResponseCode());
    }

    @Test
    public void pollsTabPagesThroughTheManagersPolls() throws Exception {
        // Alice's seeded poll and 15 more: a full page of 10, then a short last page of 6.
        app.signIn("alice@example.com", "alice-pass-1");
        for (int i = 0; i < 3; i++) createPolls();
        RecyclerView polls = openPollsTab("alice@example.com", "alice-pass-1");
        waitFor(() -> count(polls) > 1);
        assertEquals("a page and the loading row", 11, count(polls));
        View first = polls.getChildAt(0);
        assertEquals("Team pulse", text(first, R.id.templateItem));
        assertEquals("End date: " + LocalDate.now().format(SHOWN), text(first, R.id.text_end_date));

        // Scrolling to the loading row asks for page 2; being short, it ends paging and the row.
        polls.scrollToPosition(10);
        waitFor(() -> count(polls) == 16);
        assertEquals("Team pulse", text(polls.getLayoutManager().findViewByPosition(10), R.id.templateItem));
    }

    @Test
    public void managerWithoutPollsSeesTheEmptyState() {
        // Elif manages polls but has made none of the tab's kind.
        RecyclerView polls = openPollsTab("elif@example.com", "elif-pass-1");
        View empty = ((View) polls.getParent().getParent()).findViewById(R.id.layout_empty_notification);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(polls));
    }
}
