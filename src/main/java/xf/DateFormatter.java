package xf;

import com.wellazo.buddyperformance.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.feedback.CompetencyProgress;
import app.feedback.KpiItem;
import app.feedback.Requester;

/**
 * Static helpers the screens share: dates between the server's and the shown form, the empty-state
 * artwork, and the lists prepared for showing.
 */
public final class DateFormatter {
    /**
     * Date and time as the server sends them, e.g. 20240105143000.
     */
    private static final String SERVER_DATE_TIME = "yyyyMMddHHmmss";
    /**
     * Date as the server sends and takes it, e.g. 20240105.
     */
    private static final String SERVER_DATE = "yyyyMMdd";
    /**
     * Date as the screens show it; the date pickers read it back with the same pattern.
     */
    private static final String DISPLAY_DATE = "dd.MM.yyyy";
    /**
     * 24-hour clock, for example 14:30.
     */
    private static final String DISPLAY_TIME = "HH:mm";

    /**
     * The chart cards show one row: three KPIs or two competencies side by side.
     */
    private static final int CHART_KPI_COUNT = 3;
    /**
     * Two competencies, against three KPIs, because each competency takes more room in the row.
     */
    private static final int CHART_COMPETENCY_COUNT = 2;

    private DateFormatter() {
    }

    // Dates

    /**
     * A missing or unreadable date gives the current time.
     */
    public static Calendar toCalendar(String value, String pattern) {
        // Starts from now, so a null or unparsable value leaves the current date and time.
        Calendar calendar = Calendar.getInstance();
        if (value != null) {
            try {
                // Locale.US keeps the parsing the same in every device language. SimpleDateFormat
                // is lenient, so 31.02.2024 rolls over to 2 March instead of failing. Text after a
                // readable date is ignored.
                calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(value));
            } catch (ParseException e) {
                // keeps the current time
            }
        }
        return calendar;
    }

    public static Calendar toCalendar(String displayDate) {
        return toCalendar(displayDate, DISPLAY_DATE);
    }

    public static Calendar parse(String displayDate) {
        return toCalendar(displayDate);
    }

    /**
     * The shown form of a date picker's date; the month is zero-based, as the picker gives it.
     */
    public static String format(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so the date is set at midnight with no fields
        // left over. For example, format(2024, 0, 5) gives 05.01.2024.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        return new SimpleDateFormat(DISPLAY_DATE, Locale.US).format(calendar.getTime());
    }

    public static String formatDate(int year, int month, int dayOfMonth) {
        return format(year, month, dayOfMonth);
    }

    /**
     * The shown date of a server date, with or without its time.
     */
    public static String format(String serverDate) {
        return reformat(serverDate, DISPLAY_DATE);
    }

    public static String formatDate(String serverDate) {
        return format(serverDate);
    }

    public static String formatParamDate(String serverDate) {
        return format(serverDate);
    }

    /**
     * The shown time of day of a server date and time.
     */
    public static String formatTime(String serverDateTime) {
        return reformat(serverDateTime, DISPLAY_TIME);
    }

    public static String formatClock(String serverDateTime) {
        return formatTime(serverDateTime);
    }

    /**
     * Null gives an empty text, and a value that is no server date is shown as it came.
     */
    private static String reformat(String serverValue, String pattern) {
        if (serverValue == null) {
            return "";
        }
        // Anything longer than eight characters is read as date and time. So 20240105143000 gives
        // 05.01.2024 or 14:30, while formatTime of 20240105 gives 00:00.
        String serverPattern = serverValue.length() > SERVER_DATE.length() ? SERVER_DATE_TIME : SERVER_DATE;
        try {
            SimpleDateFormat server = new SimpleDateFormat(serverPattern, Locale.US);
            return new SimpleDateFormat(pattern, Locale.US).format(server.parse(serverValue));
        } catch (ParseException e) {
            return serverValue;
        }
    }

    // Empty states

    public static int emptyStateImage() {
        // Every empty state uses this one drawable. The getters below differ only in name.
        return R.drawable.img_empty_state;
    }

    public static int getEmptyStateImage() {
        return emptyStateImage();
    }

    public static int getEmptyNotificationImage() {
        return emptyStateImage();
    }

    public static int emptyImageResource() {
        return emptyStateImage();
    }

    public static int getEmptyStateText() {
        return R.string.Common_Empty_State;
    }

    // Lists

    /**
     * The employees other than the user with the given id, so users cannot pick themselves.
     */
    public static ArrayList<Requester> filterEmployees(int userId, ArrayList<Requester> employees) {
        ArrayList<Requester> others = new ArrayList<>();
        for (Requester employee : employees) {
            // Only ids are compared. The given list is not changed, and the order is kept.
            if (employee.getId() != userId) {
                others.add(employee);
            }
        }
        return others;
    }

    public static ArrayList<Requester> filterByUser(int userId, ArrayList<Requester> employees) {
        return filterEmployees(userId, employees);
    }

    public static <T> ArrayList<T> toArrayList(List<T> items) {
        // A copy, so changes to it do not reach the given list.
        return new ArrayList<>(items);
    }

    public static ArrayList<KpiItem> kpisForChart(ArrayList<KpiItem> kpis) {
        // subList is only a view of the input, hence the copy. Five KPIs give the first three, two
        // give both, and none gives an empty list.
        return new ArrayList<>(kpis.subList(0, Math.min(CHART_KPI_COUNT, kpis.size())));
    }

    public static ArrayList<CompetencyProgress> competenciesForChart(ArrayList<CompetencyProgress> competencies) {
        // Three competencies give the first two. One gives just that one.
        return new ArrayList<>(competencies.subList(0, Math.min(CHART_COMPETENCY_COUNT, competencies.size())));
    }

    /**
     * Keeps the competencies the progress cards can draw: those with a level and an achieved goal.
     */
    public static ArrayList<CompetencyProgress> normalizeCompetencies(ArrayList<CompetencyProgress> competencies) {
        ArrayList<CompetencyProgress> drawable = new ArrayList<>();
        for (CompetencyProgress competency : competencies) {
            // Order is kept, and the given list is not changed.
            if (competency.level() != null && competency.achievedGoal() != null) {
                drawable.add(competency);
            }
        }
        return drawable;
    }

    /**
     * Keeps the competencies that name their competency, which they are grouped and shown by.
     */
    public static ArrayList<CompetencyProgress> filterCompetencies(ArrayList<CompetencyProgress> competencies) {
        ArrayList<CompetencyProgress> named = new ArrayList<>();
        for (CompetencyProgress competency : competencies) {
            // FeedbackGroupMapper reads competency().getCategoryName(), so entries without a
            // competency must be dropped before grouping.
            if (competency.competency() != null) {
                named.add(competency);
            }
        }
        return named;
    }
}
