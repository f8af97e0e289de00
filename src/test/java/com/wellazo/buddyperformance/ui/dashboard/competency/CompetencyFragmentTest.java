/*
 * Tests the competency list, which is reached in two ways. One is the dashboard's fourth tab, for
 * a user who manages no polls. The other is Settings, then the library entry, which opens
 * CompetenciesActivity. Both checks go through `categories`, which waits for the grouped list and
 * asserts its two categories and the first category's nested competencies. The tab test also opens
 * a competency's detail to read its levels, then leaves the tab and returns to confirm the list is
 * built again.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency;

import static com.wellazo.buddyperformance.AppTestSupport.launch;
import static com.wellazo.buddyperformance.AppTestSupport.nextStarted;
import static com.wellazo.buddyperformance.AppTestSupport.text;
import static com.wellazo.buddyperformance.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail.CompetencyDetailActivity;
import com.wellazo.buddyperformance.ui.settings.SettingsActivity;
import com.wellazo.buddyperformance.ui.settings.competencies.CompetenciesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompetencyFragmentTest {
    @Rule
    public final AppTestSupport app = new AppTestSupport();

    /** Waits for the grouped list and checks its two categories and their competencies. */
    private static RecyclerView categories(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_competency);
        // The adapter check comes first because the list loads asynchronously. getChildCount
        // counts laid-out rows, not adapter items, so the wait ends only when both category rows
        // are on screen.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("Collaboration", text(list.getChildAt(0), R.id.text_category_name));
        assertEquals("Delivery", text(list.getChildAt(1), R.id.text_category_name));
        // Each category row holds its own nested RecyclerView of competencies.
        RecyclerView first = list.getChildAt(0).findViewById(R.id.competency_recycler);
        assertEquals("Teamwork", text(first.getChildAt(0), R.id.text_competency));
        assertEquals("Communication", text(first.getChildAt(1), R.id.text_competency));
        return list;
    }

    @Test
    public void tabListsByCategoryAndOpensDetailWithLevels() {
        // This user manages no polls, which is why the fourth tab is titled Competencies rather
        // than Polls.
        DashboardActivity dashboard = app.openDashboard("bruno@example.com", "bruno-pass-1");
        dashboard.findViewById(R.id.layout_competency).performClick();
        // Bruno manages no polls: his fourth tab shows his competencies.
        assertEquals("Competencies", text(dashboard.getWindow().getDecorView(), R.id.text_title));
        RecyclerView list = categories(dashboard);

        RecyclerView first = list.getChildAt(0).findViewById(R.id.competency_recycler);
        first.getChildAt(0).performClick();
        // The intent the dashboard started is launched as a real activity so the detail screen can
        // be inspected.
        CompetencyDetailActivity detail = launch(CompetencyDetailActivity.class, nextStarted(dashboard));
        // The detail's name arrives asynchronously, so the test waits for it before looking at the
        // levels.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.text_competency_detail).equals("Teamwork"));
        RecyclerView levels = detail.findViewById(R.id.recycler_competency_detail);
        waitFor(() -> levels.getChildCount() > 0);
        // The first level row shows the value "1".
        assertEquals("1", text(levels.getChildAt(0), R.id.text_level_value));
        // The second child is itself a TextView and is only checked for non-empty text.
        assertTrue(((TextView) levels.getChildAt(1)).getText().length() > 0);

        // Coming back to the tab builds its list again.
        dashboard.findViewById(R.id.layout_home).performClick();
        // Switching to Home and back to this tab makes `categories` wait for and check a freshly
        // built list.
        dashboard.findViewById(R.id.layout_competency).performClick();
        categories(dashboard);
    }

    @Test
    public void settingsOpensTheSameList() {
        DashboardActivity dashboard = app.openDashboard("alice@example.com", "alice-pass-1");
        // Searching from toolbar_profile finds that toolbar's right action, not some other view
        // with the layout_right id.
        dashboard.findViewById(R.id.toolbar_profile).findViewById(R.id.layout_right).performClick();
        SettingsActivity settings = launch(SettingsActivity.class, nextStarted(dashboard));
        settings.findViewById(R.id.library).performClick();
        CompetenciesActivity competencies = launch(CompetenciesActivity.class, nextStarted(settings));

        View toolbar = competencies.findViewById(R.id.toolbar);
        // In CompetenciesActivity the container must be visible for the list to be seen at all.
        assertEquals(View.VISIBLE, competencies.findViewById(R.id.constraintLayout).getVisibility());
        assertEquals("Competencies", text(toolbar, R.id.text_title));
        categories(competencies);
        // The toolbar's left action closes the screen.
        toolbar.findViewById(R.id.layout_left).performClick();
        assertTrue(competencies.isFinishing());
    }
}
