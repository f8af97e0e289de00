/*
 * Robolectric tests for the dashboard's performance tab. Each test signs a seeded user in through
 * the rule, opens the tab and waits for the asynchronously filled cards and lists before asserting
 * on them. Every helper reads the shared dashboard field, so openTab (or a direct openDashboard
 * call) must run first. Clicks that start another screen are followed by nextStarted, which reads
 * the intent the dashboard fired, and launch, which brings that screen up for further checks.
 * Dialog fragments are looked up in the support fragment manager by tag.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance;

import static com.wellazo.buddyperformance.AppTestSupport.launch;
import static com.wellazo.buddyperformance.AppTestSupport.nextStarted;
import static com.wellazo.buddyperformance.AppTestSupport.text;
import static com.wellazo.buddyperformance.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.wellazo.buddyperformance.AppTestSupport;
import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.DashboardActivity;
import com.wellazo.buddyperformance.ui.dashboard.DashboardTestSupport;
import com.wellazo.buddyperformance.ui.dashboard.performance.badges.BadgeDialogFragment;
import com.wellazo.buddyperformance.ui.dashboard.performance.badges.CompetencyBadgeDialogFragment;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail.PerformanceCompetencyDetailActivity;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.kpidetail.KpiDetailActivity;
import com.wellazo.buddyperformance.ui.dashboard.performance.colleaguesdetail.ColleaguesDetailActivity;
import com.wellazo.buddyperformance.ui.onboard.Screen;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerformanceChamberFragmentTest {
    /**
     * Provides sign-in, dashboard opening and the test server; two tests stop that server to force
     * a failed request.
     */
    @Rule
    public final AppTestSupport app = new AppTestSupport();
    /**
     * Null until openTab or a test assigns it.
     */
    private DashboardActivity dashboard;

    /**
     * Blocks until the adapter has bound one child view per item and at least one exists, so
     * getChildAt indexes match adapter positions; an empty list never meets this wait, so the
     * newcomer test checks its empty team through getItemCount instead.
     */
    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == list.getChildCount()
                && list.getChildCount() > 0);
        return list;
    }

    /**
     * Window root, used as the search root so lookups reach views anywhere in the window.
     */
    private View decor() {
        return dashboard.getWindow().getDecorView();
    }

    /**
     * openTab treats a non-empty value here as the sign that performance data has loaded.
     */
    private String score() {
        return text(dashboard.findViewById(R.id.performance_card_competency), R.id.text_weighted_score);
    }

    /**
     * Each card wraps a clickable view_card, and clicking it is what opens the detail screens.
     */
    private View card(int id) {
        return dashboard.findViewById(id).findViewById(R.id.view_card);
    }

    /**
     * The login and password are built from the user prefix, so the seeded accounts must follow
     * that pattern; the && makes score() run only once the competency card exists.
     */
    private void openTab(String user) {
        dashboard = app.openDashboard(user + "@example.com", user + "-pass-1");
        dashboard.findViewById(R.id.layout_performance_chamber).performClick();
        waitFor(() -> dashboard.findViewById(R.id.performance_card_competency) != null
                && score().length() > 0);
    }

    /**
     * Dialogs are shown under the empty tag, so only one may be open at a time for the lookup to
     * return the right one; it waits for the fragment and then for its view because the show
     * commit runs asynchronously.
     */
    private Fragment tapForDialog(View item) {
        item.performClick();
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("") != null);
        Fragment dialog = dashboard.getSupportFragmentManager().findFragmentByTag("");
        waitFor(() -> dialog.getView() != null);
        return dialog;
    }

    /**
     * The second tab holds badges: earned ones sort first at full alpha with a count label,
     * unearned ones are dimmed to 0.3 with the count hidden.
     */
    @Test
    public void badgesShowEarnedFirstAndOpenTheirDialogs() {
        openTab("alice");
        ((TabLayout) dashboard.findViewById(R.id.tabs_performance)).getTabAt(1).select();
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.layout_badge).getVisibility());

        RecyclerView badges = list(decor(), R.id.recycler_badges);
        View earned = badges.getChildAt(0);
        View unearned = badges.getChildAt(badges.getChildCount() - 1);
        assertEquals("x1", text(earned, R.id.text_badge_count));
        assertEquals(1f, earned.getAlpha(), 0f);
        assertEquals(0.3f, unearned.getAlpha(), 0f);
        assertEquals(View.GONE, unearned.findViewById(R.id.text_badge_count).getVisibility());

        Fragment dialog = tapForDialog(earned);
        assertTrue(dialog instanceof BadgeDialogFragment);
        assertEquals(text(earned, R.id.text_badge_name), text(dialog.getView(), R.id.text_badge_name));
        assertEquals("Started polls for the team.", text(dialog.getView(), R.id.text_badge_description));
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.text_badge_won).getVisibility());
        dialog.getView().findViewById(R.id.button_close).performClick();
        // Waiting for removal keeps the next tapForDialog from returning the closed dialog under
        // the same empty tag.
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentByTag("") == null);

        View competencyBadge = list(decor(), R.id.recycler_competency_badges).getChildAt(0);
        dialog = tapForDialog(competencyBadge);
        assertTrue(dialog instanceof CompetencyBadgeDialogFragment);
        assertEquals("Team Player", text(dialog.getView(), R.id.text_competency_badge_name));
        assertEquals("1", text(dialog.getView(), R.id.text_level_value));
    }

    @Test
    public void chartsOpenKpiAndCompetencyDetails() {
        openTab("alice");
        RecyclerView kpiCard = list(dashboard.findViewById(R.id.performance_card_kpi), R.id.recycler_content);
        assertEquals(3, kpiCard.getChildCount());
        // The first KPI is a done/undone one: its ring carries the done or undone icon.
        assertNotNull(((ImageView) kpiCard.getChildAt(0).findViewById(R.id.img_kpi_done_undone)).getDrawable());
        String score = score();
        // The percent sign leads the digits, e.g. "%72"; passing score as the message puts the
        // actual value in a failure report.
        assertTrue(score, score.matches("%\\d+"));

        card(R.id.performance_card_kpi).performClick();
        // nextStarted only returns the intent; launch then starts the activity from it so its
        // views can be checked.
        Intent kpis = nextStarted(dashboard);
        assertEquals(KpiDetailActivity.class.getName(), kpis.getComponent().getClassName());
        KpiDetailActivity kpiDetail = launch(KpiDetailActivity.class, kpis);
        assertEquals("KPIs", text(kpiDetail.findViewById(R.id.toolbar), R.id.text_title));
        assertEquals(3, list(kpiDetail.getWindow().getDecorView(), R.id.recycler_kpi_detail).getChildCount());

        card(R.id.performance_card_competency).performClick();
        // The detail screen must show the same weighted score string as the card.
        PerformanceCompetencyDetailActivity detail = launch(PerformanceCompetencyDetailActivity.class, nextStarted(dashboard));
        assertEquals(score, text(detail.findViewById(R.id.layout_weighted_score), R.id.text_weighted_score_value));
        RecyclerView categories = list(detail.getWindow().getDecorView(), R.id.recycler_performance_competency_detail);
        assertEquals("Collaboration", text(categories.getChildAt(0), R.id.text_category_name));
        assertEquals("Delivery", text(categories.getChildAt(1), R.id.text_category_name));
        // Each category row holds its own nested list, so list is applied to the second row to
        // wait for its inner competencies.
        assertEquals("Ownership", text(list(categories.getChildAt(1), R.id.recycler).getChildAt(0), R.id.text_competency));
    }

    @Test
    public void colleagueOpensTheirDetail() {
        openTab("alice");
        RecyclerView team = list(decor(), R.id.recycler_team);
        assertEquals(3, team.getChildCount());
        assertEquals("Bruno Keller", text(team.getChildAt(0), R.id.text_colleagues_name));

        team.getChildAt(0).performClick();
        ColleaguesDetailActivity detail = launch(ColleaguesDetailActivity.class, nextStarted(dashboard));
        assertEquals("Bruno Keller", text(detail.findViewById(R.id.toolbar_profile), R.id.text_person_name));
        assertEquals("Developer", text(detail.findViewById(R.id.toolbar_profile), R.id.text_person_title));
        RecyclerView hisTeam = list(detail.getWindow().getDecorView(), R.id.recycler_team);
        // The colleague's detail lists their own team, with the signed-in user as its first row.
        assertEquals("Alice Moreau", text(hisTeam.getChildAt(0), R.id.text_colleagues_name));
    }

    /**
     * A user without data sees a hidden KPI card, an empty-content text on the competency card and
     * a team adapter holding zero items.
     */
    @Test
    public void newcomerSeesEmptyCardsAndNoTeam() {
        openTab("gita");
        waitFor(() -> dashboard.findViewById(R.id.performance_card_kpi).getVisibility() == View.GONE);
        View competencies = dashboard.findViewById(R.id.performance_card_competency);
        waitFor(() -> competencies.findViewById(R.id.text_empty_content).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) dashboard.findViewById(R.id.recycler_team)).getAdapter().getItemCount());

        card(R.id.performance_card_competency).performClick();
        // Idling the main looper lets any posted start run before checking that the empty card
        // started nothing.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        ((TabLayout) dashboard.findViewById(R.id.tabs_performance)).getTabAt(1).select();
        waitFor(() -> dashboard.findViewById(R.id.text_empty_competency_badges).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tabShowsTeamAgainAfterComingBackAndTellsWhenTheServerIsOut() throws Exception {
        // Left before the team arrives, the tab asks for it again on coming back.
        dashboard = app.openDashboard("bruno@example.com", "bruno-pass-1");
        dashboard.findViewById(R.id.layout_performance_chamber).performClick();
        // Leaving for home right after opening quits the tab before its team request completes, so
        // the second visit must request it again.
        dashboard.findViewById(R.id.layout_home).performClick();
        dashboard.findViewById(R.id.layout_performance_chamber).performClick();
        // Waits for the team to load, then leaves and returns once more to check the list is shown
        // again with three rows.
        list(decor(), R.id.recycler_team);
        dashboard.findViewById(R.id.layout_home).performClick();
        dashboard.findViewById(R.id.layout_performance_chamber).performClick();
        assertEquals(3, list(decor(), R.id.recycler_team).getChildCount());

        // With the server out of reach a pull ends with a message.
        app.server.stop();
        SwipeRefreshLayout swipe = dashboard.findViewById(R.id.swipe_refresh_performance);
        // pull drives the swipe gesture; waiting until refreshing stops ensures the failed request
        // has finished before the message is read.
        DashboardTestSupport.pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals("Something went wrong. Please try again.", Screen.message(dashboard));
    }
}
