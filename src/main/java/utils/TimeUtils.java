package utils;

/**
 * Whole calendar units in a number of days, with months of 30 and years of 365 days.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Integer division rounds down, so 13 days give 1 week and 6 days give 0.
     */
    public static long toWeeks(long days) {
        return days / 7;
    }

    public static long toMonths(long days) {
        return days / 30;
    }

    public static long toYears(long days) {
        return days / 365;
    }
}
