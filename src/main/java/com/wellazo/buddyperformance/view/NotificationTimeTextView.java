/*
 * Formats how long ago a time was as a localized phrase. It picks the largest unit with a non-zero
 * count, from years down to seconds, using singular and plural strings. A zero gap shows "now",
 * and anything else falls to the parent RelativeTimeView.
 */
package com.wellazo.buddyperformance.view;

import android.content.Context;
import android.util.AttributeSet;

import com.wellazo.buddyperformance.R;

import timeview.RelativeTimeView;

import java.util.concurrent.TimeUnit;

import utils.TimeUtils;

public class NotificationTimeTextView extends RelativeTimeView {

    public NotificationTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence formatRelativeTime(long refTimeMillis, long nowMillis) {

        final long diffInterval = nowMillis - refTimeMillis;

        // TimeUnit conversions truncate toward zero, so a 90-minute gap gives 1 hour and shows the
        // singular hour string.
        final long daysInterval = TimeUnit.MILLISECONDS.toDays(diffInterval);
        final long hoursInterval = TimeUnit.MILLISECONDS.toHours(diffInterval);
        final long minutesInterval = TimeUnit.MILLISECONDS.toMinutes(diffInterval);
        final long secondsInterval = TimeUnit.MILLISECONDS.toSeconds(diffInterval);

        // Weeks, months and years are derived from the whole-day count, so any part of a day is
        // dropped first.
        final long weeksInterval = TimeUtils.toWeeks(daysInterval);
        final long monthsInterval = TimeUtils.toMonths(daysInterval);
        final long yearsInterval = TimeUtils.toYears(daysInterval);

        // The first non-zero count wins. There is no day step: 3 days with zero week, month and
        // year counts falls through to hours and shows 72 hours.
        if (yearsInterval != 0) {
            // A count of exactly 1 uses the singular string; any other count fills the plural
            // string's placeholder.
            if (yearsInterval == 1) {
                return getResources().getString(R.string.time_year);
            } else {
                return getResources().getString(R.string.time_years, String.valueOf(yearsInterval));
            }
        } else if (monthsInterval != 0) {
            if (monthsInterval == 1) {
                return getResources().getString(R.string.time_month);
            } else {
                return getResources().getString(R.string.time_months, String.valueOf(monthsInterval));
            }
        } else if (weeksInterval != 0) {
            if (weeksInterval == 1) {
                return getResources().getString(R.string.time_week);
            } else {
                return getResources().getString(R.string.time_weeks, String.valueOf(weeksInterval));
            }
        } else if (hoursInterval != 0) {
            if (hoursInterval == 1) {
                return getResources().getString(R.string.time_hour);
            } else {
                return getResources().getString(R.string.time_hours, String.valueOf(hoursInterval));
            }
        } else if (minutesInterval != 0) {
            if (minutesInterval == 1) {
                return getResources().getString(R.string.time_min);
            } else {
                return getResources().getString(R.string.time_mins, String.valueOf(minutesInterval));
            }
        } else if (secondsInterval != 0) {
            if (secondsInterval == 1) {
                return getResources().getString(R.string.time_sec);
            } else {
                return getResources().getString(R.string.time_secs, String.valueOf(secondsInterval));
            }
        } else if (diffInterval == 0) {
            return getResources().getString(R.string.time_now);
        } else {
            // A non-zero gap whose seconds count is zero is under one second in either direction,
            // and the parent class formats it.
            return super.formatRelativeTime(refTimeMillis, nowMillis);
        }
    }
}
