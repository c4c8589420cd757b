/*
 * Turns a millisecond timestamp into a relative English label such as "just now" or "3 hours ago",
 * or into a medium-style date for other locales and older times.
 */
package com.instabug.featuresrequest.utils;

import android.content.Context;

import com.instabug.featuresrequest.R;
import com.instabug.library.Instabug;
import com.instabug.library.util.LocaleUtils;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class DateFormatUtils {

    public static String formatTimeAgo(Context context, long timestamp) {
        Date date = new Date(timestamp);
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

        String languageCode = Locale.getDefault().getISO3Language();
        // Any default locale whose language is not English always gets the plain date.
        if (!languageCode.equals(Locale.ENGLISH.getISO3Language())) {
            return dateFormat.format(date);
        }

        Date currentDate = new Date();

        // Each unit is truncated from the same difference, and the first bucket that fits wins.
        // For 90 minutes, seconds is 5400 and minutes 90, so hours, which is 1, picks the
        // hours-ago plural. A future timestamp gives a negative difference and lands on "just
        // now".
        long seconds = TimeUnit.MILLISECONDS.toSeconds(currentDate.getTime() - date.getTime());
        long minutes = TimeUnit.MILLISECONDS.toMinutes(currentDate.getTime() - date.getTime());
        long hours = TimeUnit.MILLISECONDS.toHours(currentDate.getTime() - date.getTime());
        long days = TimeUnit.MILLISECONDS.toDays(currentDate.getTime() - date.getTime());

        if (seconds < 60) {
            return LocaleUtils.getLocaleStringResource(Instabug.getLocale(context), R.string.feature_request_str_just_now, context);
        } else if (minutes < 60) {
            return context.getResources().getQuantityString(R.plurals.instabug_feature_rq_str_minutes_ago, (int) minutes, minutes);
        } else if (hours < 24) {
            return context.getResources().getQuantityString(R.plurals.instabug_feature_rq_str_hours_ago, (int) hours, hours);
        } else if (days < 7) {
            return context.getResources().getQuantityString(R.plurals.instabug_feature_rq_str_days_ago, (int) days, days);
        } else {
            // Seven days or more shows the date.
            return dateFormat.format(date);
        }
    }
}
