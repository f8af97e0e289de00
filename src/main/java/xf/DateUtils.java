package xf;

import java.util.Calendar;

public final class DateUtils {

    private DateUtils() {
    }

    /**
     * True while the shown date lies ahead: a poll starts at the beginning of its start day.
     */
    public static boolean isNotStarted(String displayDate) {
        // An unreadable date gives now, which is not after now, so such a poll counts as started.
        return DateFormatter.toCalendar(displayDate).after(Calendar.getInstance());
    }
}
