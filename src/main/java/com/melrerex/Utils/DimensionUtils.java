package com.melrerex.Utils;

import android.view.View;

import androidx.annotation.Nullable;

import com.melrerex.TextUtils;
import com.melrerex.ViewUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app-wide helpers under the name the details rows, the CMA screens and a few models call them
 * by. Most of them hand the work to {@link AppHelpers}.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static String getErrorMessage(Throwable throwable, String defaultMessage) {
        return AppHelpers.getErrorMessage(throwable, defaultMessage);
    }

    public static void v(Throwable throwable) {
        AppHelpers.logError(throwable);
    }

    public static int dpToPx(int dp) {
        return AppHelpers.dpToPx(dp);
    }

    /** The same pixels as a float, for widths that take one. */
    public static float toPx(int dp) {
        return AppHelpers.dpToPx(dp);
    }

    public static void show(View view) {
        ViewUtils.setVisible(view, true);
    }

    public static void applySelectableBackground(View view) {
        AppHelpers.setSelectableBackground(view);
    }

    public static String digitsOnly(@Nullable String input) {
        return AppHelpers.digitsOnly(input);
    }

    public static String formatLabel(@Nullable String label) {
        return TextUtils.formatLabel(label);
    }

    /** Grouped by thousands, e.g. 1250000 gives "1,250,000"; the callers put the "$" in front. */
    public static String formatMoney(long value) {
        return formatNumber(value);
    }

    public static String formatNumber(long value) {
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /** Null when the text is null or does not match the pattern. */
    @Nullable
    public static Date parseDate(@Nullable String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
