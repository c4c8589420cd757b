package com.melrerex.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melrerex.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The app-wide helpers under the name most Java code and the API models call them by. The work
 * itself is done once, in {@link AppHelpers} and the text helpers of package com.melrerex.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getErrorMessage(Throwable throwable, String defaultMessage) {
        return AppHelpers.getErrorMessage(throwable, defaultMessage);
    }

    public static String errorMessage(Throwable throwable, String defaultMessage) {
        return AppHelpers.getErrorMessage(throwable, defaultMessage);
    }

    public static void logError(Throwable throwable) {
        AppHelpers.logError(throwable);
    }

    public static void logException(Throwable throwable) {
        AppHelpers.logError(throwable);
    }

    public static void handleError(Throwable throwable) {
        AppHelpers.logError(throwable);
    }

    public static int dpToPx(int dp) {
        return AppHelpers.dpToPx(dp);
    }

    /** The view drawn at its natural size, as the map pins are made from their layouts. */
    public static Bitmap createBitmapFromView(View view) {
        return AppHelpers.viewToBitmap(view);
    }

    /** Whole dollars with grouping, e.g. 250000 gives "$250,000". */
    public static String formatPrice(long price) {
        return new DecimalFormat("$#,###,###", new DecimalFormatSymbols(Locale.US)).format(price);
    }

    /** Logs a handled failure as AppHelpers.logError does (network and timeout failures are skipped). */
    public static void reportError(Throwable throwable) {
        AppHelpers.logError(throwable);
    }

    /** Whether the device can place phone calls; the call buttons stay inactive when it cannot. */
    public static boolean canMakePhoneCalls(Context context) {
        return AppHelpers.hasTelephony(context);
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }

    /** The number in a text field such as days on market; 0 when it holds none. */
    public static int toInt(String text) {
        return TextUtils.parseInt(text);
    }

    public static int parseInt(String text) {
        return TextUtils.parseInt(text);
    }

    /** Null when the text is null or blank. */
    public static Uri toUri(String text) {
        return TextUtils.toUri(text);
    }

    public static Uri parseUri(String text) {
        return TextUtils.toUri(text);
    }

    /** Only http(s) addresses are kept. */
    public static Uri formatUrl(String text) {
        return TextUtils.toValidUrl(text);
    }

    /** Full-size photos on Wi-Fi; the low-resolution copies ("/lr") on other networks. */
    public static boolean useHighResolutionPhotos() {
        return AppHelpers.isWifiConnected();
    }

    public static boolean useHighResolutionImages() {
        return useHighResolutionPhotos();
    }

    /** The favorites kept on the device, for users whose favorites are not synced by the server. */
    public static boolean isBookmarkedLocally(String mlsNumber) {
        return AppHelpers.isFavorite(mlsNumber);
    }
}
