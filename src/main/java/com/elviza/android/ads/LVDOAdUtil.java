/*
 * Static helpers for the ad-mediation code: reading bundled text files, firing impression, click,
 * reward and status tracking for mediators, reading device and app facts, scheduling work on the
 * main thread or a worker thread, and holding the API key. Three pieces of static state are shared
 * across calls: apiKey (filled by saveApiKey, setApiKey or loadApiKey, backed by default
 * SharedPreferences), the appVersionCode cache, and LVDOConstants.advertisingId. initAdvertisingId
 * fills advertisingId in the background. getAdIdentifier falls back to the Android ID until that
 * fetch has succeeded.
 */
package com.elviza.android.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.TimeZone;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Utility functions.
 *
 */

@SuppressWarnings("ALL")
public final class LVDOAdUtil {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private LVDOAdUtil() {
    }

    /**
     * The pattern has no zone field, so the static block below pins the zone. Without it,
     * timestamps from getCurrentTimestamp would silently follow the device's default zone.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final String tag = "LVDOAdUtil";

    static {
        // Runs once when the class loads, before any caller can reach dateFormat.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /**
     * Returns the whole named asset as one string; an IOException from open or read reaches the
     * caller.
     */
    static String readAssetFile(Context context, String filename) throws IOException {
        InputStream inputStream = context.getAssets().open(filename);

        StringBuilder buf = new StringBuilder();

        // Reads the whole stream into memory in 4096-byte chunks, then decodes it once with the
        // platform default charset.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = new byte[4096];
        int c;
        while ((c = inputStream.read(bytes)) != -1) {
            out.write(bytes, 0, c);
        }
        // Closed only after the loop has drained the stream to end-of-stream (-1).
        inputStream.close();
        buf.append(new String(out.toByteArray()));
        return buf.toString();
    }

    /**
     * MD5 encode.
     *
     * @param uid Uid.
     * @return MD5.
     */
    private static String md5(String uid) {
        // Null and empty input both give an empty string instead of a digest.
        if (uid == null || uid.length() <= 0) {
            return "";
        }
        try {
            MessageDigest md5Instance = MessageDigest.getInstance("MD5");
            md5Instance.update(uid.getBytes(), 0, uid.length());
            // The signum 1 makes BigInteger treat the digest as non-negative. %032X pads with
            // leading zeros, because BigInteger drops leading zero bytes: a digest starting 0x0F
            // prints as "0F…", not "F…", so the result is always 32 uppercase hex digits.
            uid = String.format(Locale.US, "%032X", new BigInteger(1, md5Instance.digest()));
        } catch (NoSuchAlgorithmException e) {
            ChocolateLogger.info(tag, e);
            uid = uid.substring(0, 32);
        }
        return uid;
    }


    /**
     * Same read-all-then-decode loop as readAssetFile, but it opens a raw resource by id instead
     * of an asset by name.
     */
    static String readRawResource(Context context, int resourceId) throws IOException {
        InputStream inputStream = context.getResources().openRawResource(resourceId);

        StringBuilder buf = new StringBuilder();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] bytes = new byte[4096];
        int c;
        while ((c = inputStream.read(bytes)) != -1) {
            out.write(bytes, 0, c);
        }
        inputStream.close();
        buf.append(new String(out.toByteArray()));
        return buf.toString();
    }

    /**
     * The reward URL is built by the mediator from the base URL, the user fields and its own
     * tracking id, then sent through executeHttpGet. A null mediator only logs every argument and
     * sends nothing.
     */
    static void fireRewardAdCompleteTrack(Mediator mediator, String baseRewardUrlStr, String rewardedUserId, String rewardedName, String rewardAmount, boolean S2SEnabled) {
        if (mediator == null) {
            ChocolateLogger.e("trklogs", "fireRewardAdCompleteTrack() failed. uuuuuu. mediator: " + mediator + " rewardedUserId: " + rewardedUserId + " " +
                    "rewardedName: " + rewardedName + " rewardedAmount: " + rewardAmount + " isS2SEnabled: " + S2SEnabled);
            return;
        }

        String finalUrl = mediator.buildRewardTrackingUrl(baseRewardUrlStr, rewardedUserId, rewardedName, rewardAmount, mediator.getTrackingId(), S2SEnabled);
        ChocolateLogger.i(tag, "fireRewardAdCompleteTrack. uuuuu. isS2SEnabled: " + S2SEnabled + " final url: " + finalUrl);

        executeHttpGet(finalUrl, MediatorUtils.getImpressionId(mediator), "reward complete");
    }

    /**
     * Logs the URL and queues an HttpGetRunnable for it on the WorkQueueManager singleton, so the
     * caller does not wait for the request.
     */
    static void executeHttpGet(String finalUrl, String impressionId, String evtNameForLog) {
        ChocolateLogger.i(tag, "executeHttpGet uuuuu. url: " + finalUrl);

        WorkQueueManager workQueueManager = WorkQueueManager.getInstance();
        workQueueManager.enqueue(new HttpGetRunnable(workQueueManager, finalUrl, "insecure"));
    }

    /**
     * Reads only the in-memory key, never preferences; it stays null until saveApiKey, setApiKey
     * or a successful loadApiKey sets it.
     */
    static String currentApiKey() {
        return apiKey;
    }

    /**
     * Sends the caller's measure together with the mediator's partner data. Yield goes through
     * formatFloat (at most three decimals); priority and response time become strings by
     * concatenation with "".
     */
    static void fireImpressionOrClickTrack(Mediator mediator, String measure) {
        if (mediator == null) {
            ChocolateLogger.d("trklogs", "fireImpressionOrClickTrack() failed. mediator null.  please investigate.  measure: " + measure);
            return;
        }
        String yieldAsString = formatFloat(mediator.mPartner.getYield());

        TrackingHelper.trackMeasure(ElvizaMainInternal.getContext(), mediator.getTrackingId(), measure, mediator.mPartner.getPartnerId(), yieldAsString, mediator.mPartner.getBidder(), "" + mediator.mPartner.getPriority(), "" + mediator
                .getResponseTime(), mediator.getTrackingData(), mediator.getTrackingExtras());
    }

    /**
     * Same report as fireImpressionOrClickTrack, but the measure is fixed to the VIEW_IMPRESSION
     * status value.
     */
    static void fireImpressionTrackingEventImmediately(Mediator mediator) {
        if (mediator == null) {
            ChocolateLogger.d("trklogs", "fireImpressionTrackingEventImmediately() failed. mediator null.  please investigate.  measure: vi");
            return;
        }
        String yieldAsString = formatFloat(mediator.mPartner.getYield());
        ChocolateLogger.d("trklogs", "fireImpressionTrackingEventImmediately. yield: " + yieldAsString);

        TrackingHelper.trackMeasure(ElvizaMainInternal.getContext(), mediator.getTrackingId(), LVDOConstants.LVDOAdStatus.VIEW_IMPRESSION.getValue(), mediator.mPartner.getPartnerId(),
                yieldAsString, mediator.mPartner.getBidder(), "" + mediator.mPartner.getPriority(), "" + mediator
                        .getResponseTime(), mediator.getTrackingData(), mediator.getTrackingExtras());
    }

    /**
     * Synchronized on the class, the same lock as fireTrackEvent and fireTrackEventWithMeasure.
     * Only two statuses are touched: AD_AVAILABLE becomes LOST, and a null status becomes TIMEOUT
     * or RESPONSE_EMPTY. Mediators with any other status are neither changed nor reported. Each
     * touched mediator's state for requestId is set to false.
     */
    static synchronized void updateMediatorStatuses(List<Mediator> mediators, boolean staticTimeout, String requestId, int dynTimeout) {
        List<Mediator> mediatorArray = new ArrayList<>(16);

        for (int i = 0; i < mediators.size(); i++) {
            Mediator mediator = mediators.get(i);

            if (mediator.getAdStatus() == LVDOConstants.LVDOAdStatus.AD_AVAILABLE) {
                mediator.setAdStatus(LVDOConstants.LVDOAdStatus.LOST);
                MediationStateManager.setState(MediatorUtils.getImpressionId(mediator), requestId, false);
                mediatorArray.add(mediator);
            } else if (mediator.getAdStatus() == null) {
                mediator.setAdStatus(LVDOConstants.LVDOAdStatus.TIMEOUT);
                MediationStateManager.setState(MediatorUtils.getImpressionId(mediator), requestId, false);
                // Decides whether a mediator without a status answered in time and so counts as an
                // empty response rather than a timeout.
                boolean updateWithEmpty2;

                if (staticTimeout) {
                    // With the static timeout the cutoff is fixed at 35000 ms: a response time of
                    // 12000 gives RESPONSE_EMPTY, while 40000 stays TIMEOUT.
                    updateWithEmpty2 = mediator.getResponseTime() < 35000L;
                } else {
                    // With the dynamic timeout the cutoff is the caller's value: dynTimeout 5000
                    // and a response time of 6000 leave the status at TIMEOUT.
                    updateWithEmpty2 = mediator.getResponseTime() < dynTimeout;
                }

                if (updateWithEmpty2) {
                    mediator.setAdStatus(LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY);
                }
                mediatorArray.add(mediator);
            }
        }

        // Reports only the mediators changed above; an empty list is still passed on.
        TrackingHelper.trackMediatorStatuses(ElvizaMainInternal.getContext(), mediatorArray);
    }

    /**
     * Appends geoType with no separator, so getRequestParams() must already end with one. Values
     * are 1 when a location is set, 3 when only a geo value is set, and 2 when neither is set. For
     * example, "a=b&" with a location gives "a=b&geoType=1". A null request gives "".
     */
    static String appendGeoType(AdRequest adRequest, Context context) {
        String baseReq = "";

        if (adRequest != null) {
            baseReq = adRequest.getRequestParams();

            String geoType = "2";
            if (adRequest.getLocation() != null) {
                geoType = "1";
            } else if (adRequest.getGeo() != null) {
                geoType = "3";
            }

            try {
                baseReq = baseReq + "geoType=" + geoType;
            } catch (Exception e) {
                ChocolateLogger.e(tag, "" + e);
            }
        }
        return baseReq;
    }

    /**
     * Whether the device is in tablet mode.
     *
     * @param context The activity context.
     * @return true if device is in tablet mode; otherwise, false.
     */
    static boolean isTablet(final Context context) {
        if (context == null) {
            return false;
        }
        try {
            // Reads a boolean resource that can differ by device configuration. A missing resource
            // or any other Throwable is logged and gives false.
            return context.getResources().getBoolean(com.melrerex.androidapp.R.bool.isTablet);
        } catch (Throwable e) {
            ChocolateLogger.e(tag, "Resources.NotFoundException isTablet : " + e);
        }
        return false;
    }

    static String getDeviceType(final Context context) {
        return isTablet(context) ? "tablet" : "phone";
    }

    /**
     * Takes a raw List and casts each element. Every failure, a ClassCastException included, is
     * caught per element, so one bad mediator does not stop the rest from being cleared.
     */
    private static void clearMediators(final List mediators) {
        if (mediators == null) {
            return;
        }
        for (int i = 0; i < mediators.size(); i++) {
            try {
                Mediator mediator = (Mediator) mediators.get(i);
                mediator.clear();
            } catch (Exception e) {
                ChocolateLogger.e(tag, "clearResources() failed", e);
            }
        }
    }


    static void clearMediatorsOnUiThread(final List<Mediator> mediators) {
        // Runs inline when already on the main thread; otherwise it is posted there, so clearing
        // may happen after this call returns.
        runOnUiThread(() -> clearMediators(mediators));
    }

    /**
     * Log a string with debug level, preventing NPE on null string.
     *
     * @param tag     Message tag.
     * @param message The message to log.
     */
    public static void log(final String tag, final String message) {
        // Null messages are dropped instead of reaching the logger.
        if (null != message) {
            ChocolateLogger.d(tag, message);
        }
    }

    /**
     * Returns false for every input; the context is not read.
     */
    static boolean isRestricted(Context context) {
        return false;
    }

    static boolean isInternetAvailable(Context context) {
        if (context == null) {
            ChocolateLogger.w(tag, "context is null");
            return false;
        }
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // True only when an active network exists and reports connected; a null network or any
            // exception gives false.
            result = (info != null && info.isConnected()) ;
        } catch (Exception e){
            ChocolateLogger.e(tag, "isInternetAvailable failed: ", e);
        }
        return result;
    }

    /**
     * Gives "wifi" for Wi-Fi, the subtype name for mobile (for example "LTE"; a null name becomes
     * "null" through the concatenation), and "unknown" for other types. It returns null when
     * nothing is connected or when any exception is caught, including the one a null context
     * causes.
     */
    static String getInternetConnectionType(Context context) {
        String type = null;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();//this class is for accessing information about network interfaces on the device
            if( networkInfo != null && networkInfo.isConnected() ) {
                String log = "getType: " + networkInfo.getType() + " getExtraInfo: " + networkInfo.getExtraInfo() + " getSubtypeName: " + networkInfo.getSubtypeName()
                        + " getState: " + networkInfo.getState() + " getTypeName: " + networkInfo.getTypeName();
                ChocolateLogger.i(tag, log);
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    type ="wifi";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                    type = networkInfo.getSubtypeName()+"";
                } else {
                    type = "unknown";
                }
            }
        } catch (Exception e){
            ChocolateLogger.e(tag, "getInternetConnectionTypeString failed: ", e);
        }
        return type;
    }

    /**
     * The current instant formatted in GMT through the shared dateFormat.
     */
    static String getCurrentTimestamp() {
        return dateFormat.format(new Date());
    }

    /**
     * Get application name.
     *
     * @param context The context that the user application is running.
     * @return The application name.
     */
    static String getAppName(final Context context) {
        String appName;
        if (null == context) {
            return "";
        } else {
            // Uses the label loaded from the application info, which is what the launcher shows,
            // not the package name.
            appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }

        ChocolateLogger.v("medlogs", "app name is .." + appName);
        return appName;
    }


    /**
     * Get application version name.
     *
     * @param context The context that the user application is running.
     * @return The application version name.
     */
    static String getAppVersionName(final Context context) {
        if (context == null) {
            return "";
        }
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String versionName;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ChocolateLogger.info(tag, e);
            // A package that cannot be found reports "Unknown" instead of throwing.
            versionName = "Unknown";
        }
        return versionName;
    }

    /**
     * Get the package name of the application.
     *
     * @param context The context that the user application is running.
     * @return The package name of the application.
     */
    static String getAppPackageName(final Context context) {
        String appBundleName;
        if (null == context) {
            return "";
        } else {
            // Reads the name through the application context; a null context returns "" before
            // this point.
            appBundleName = context.getApplicationContext().getPackageName();
        }

        ChocolateLogger.v("medlogs", "app bundle is .." + appBundleName);
        return appBundleName;
    }

    /**
     * Caches the first successful read in appVersionCode; later calls skip the package lookup. A
     * failure returns 0 without caching, so the next call tries again.
     */
    static long getAppVersionCode() {
        if (appVersionCode != null) {
            return appVersionCode;
        }

        try {
            Context context = ElvizaMainInternal.getContext();
            PackageInfo packageInfo = ElvizaMainInternal.getContext().getPackageManager().
                    getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                // From API 28 the long code is used, which also carries versionCodeMajor in its
                // upper 32 bits.
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                //noinspection deprecation
                appVersionCode = (long) packageInfo.versionCode;
            }
            return appVersionCode;
        } catch (Exception e) {
            ChocolateLogger.e(tag, "getAppVersionCode failed: " + e);
            return 0;
        }
    }

    /**
     * Reads Settings.Secure.ANDROID_ID; the context must be non-null.
     */
    @SuppressLint("HardwareIds")
    static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Prefers the advertising id stored by fetchAdvertisingId and falls back to the Android ID
     * only while that id is null, so an empty string is returned as it is. Any exception gives the
     * literal "fallback-error".
     */
    static String getAdIdentifier(Context context) {
        String androidId = "fallback-error";
        try {
            androidId = LVDOConstants.advertisingId;
            if (androidId == null) {
                androidId = getAndroidId(context);
            }
        } catch (Exception e) {
            ChocolateLogger.e(tag, "getAdIdentifier failed", e);
            androidId = "fallback-error";
        }
        return androidId;
    }

    /**
     * Reads the advertising id through reflection.
     */
    private static String getAdvertisingIdViaReflection(Context context) throws Throwable {
        Method getInfoMethod = AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", Context.class);
        getInfoMethod.setAccessible(true);
        // The receiver is null because getAdvertisingIdInfo is static. Exceptions it throws arrive
        // wrapped in InvocationTargetException and, like every other reflection failure, reach the
        // caller.
        Object info = getInfoMethod.invoke(null, context);
        // getId is looked up on the runtime class of the returned info object.
        return (String) info.getClass().getMethod("getId").invoke(info);
    }

    static boolean isCharging(Context context) {
        // Asks the system battery service whether the device is charging right now.
        return ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).isCharging();
    }

    /**
     * Returns the same in-memory field as currentApiKey.
     */
    public static String getApiKey() {
        return apiKey;
    }

    /**
     * Save API key to the preferences.
     *
     * @param context The activity context.
     * @param apiKey  The API key.
     */
    public static void saveApiKey(final Context context, final String apiKey) {
        try {
            // The field is set before the preferences write, so the new key is visible in memory
            // even if that write fails. apply() saves to disk asynchronously.
            LVDOAdUtil.apiKey = apiKey;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            preferences.edit()
                    .putString(apiKeyPrefKey, apiKey)
                    .apply();
        } catch (Exception e) {
            ChocolateLogger.e(tag, "saveApiKey() failed", e);
        }
    }

    /**
     * Null, non-numeric and out-of-range text all give 0: "12" gives 12, "12a" gives 0,
     * "3000000000" gives 0. A real "0" gives the same result as a failure.
     */
    static int safeParseInt(final String value) {
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Throwable throwable) {
                return 0;
            }
        }

        return 0;
    }

    /**
     * Hashes the UTF-8 bytes and returns 64 lowercase hex digits; a null string throws.
     */
    static String sha256Hex(String str) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] hash = messageDigest.digest(str.getBytes("UTF-8"));
        StringBuilder hexString = new StringBuilder(2 * hash.length);

        for (int i = 0; i < hash.length; ++i) {
            // Masking with 0xff stops sign extension, so byte -1 becomes "ff" and not "ffffffff".
            // The check below pads single digits, for example 0x0A becomes "0a".
            String hx = Integer.toHexString(0xff & hash[i]);
            if (hx.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hx);
        }

        return hexString.toString();
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        // Always runs on the main looper after the delay, wrapped so any Throwable is logged
        // instead of reaching the looper.
        new Handler(Looper.getMainLooper()).postDelayed(wrapRunnable(r), delayMillis);
    }

    private static Runnable wrapRunnable(Runnable r) {
        return () -> runSafely(r);
    }

    /**
     * On the main thread the runnable runs inline before this returns; from any other thread it is
     * posted and runs later. Both paths catch and log every Throwable.
     */
    public static void runOnUiThread(Runnable r) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            try {
                r.run();
            } catch (Throwable throwable) {
                ChocolateLogger.e(tag, "runOnUiThread failed", throwable);
            }
        } else {
            new Handler(Looper.getMainLooper()).post(wrapRunnable(r));
        }
    }

    static void initAdvertisingId(Context context) {
        // From the main thread this starts a new thread. From a background thread the fetch runs
        // inline and blocks the caller.
        startWorkerThread(() -> fetchAdvertisingId(context));
    }

    private static void runSafely(Runnable r) {
        try {
            r.run();
        } catch (Throwable throwable) {
            ChocolateLogger.e(tag, "wrapped runnable failed:", throwable);
        }

    }

    /**
     * Fetches only when no id is stored yet. A failure leaves advertisingId unchanged, so
     * getAdIdentifier keeps returning the Android ID. AdvertisingIdClient refuses to run on the
     * main thread, which is why initAdvertisingId routes this through runOnWorkerThread.
     */
    private static void fetchAdvertisingId(Context context) {
        if (TextUtils.isEmpty(LVDOConstants.advertisingId)) {

            try {
                AdvertisingIdClient.Info advIdInfo  = AdvertisingIdClient.getAdvertisingIdInfo(context);
                LVDOConstants.advertisingId = advIdInfo.getId();
                ChocolateLogger.d(tag, "ADIDENTIFIER : " + LVDOConstants.advertisingId);
            } catch (Throwable e) {
                ChocolateLogger.e(tag, "Error getting Google Play Services AD ID: " + e);
            }
        }
    }

    static Thread startWorkerThread(Runnable r) {
        return runOnWorkerThread(r, Thread.NORM_PRIORITY);
    }

    /**
     * Off the main thread, r runs synchronously on the caller's thread, only Exception is caught,
     * and the current thread is returned, so the priority is ignored. On the main thread, a new
     * thread with that priority runs r wrapped so any Throwable is logged.
     */
    static Thread runOnWorkerThread(Runnable r, int priority) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                r.run();
            } catch (Exception e) {
                ChocolateLogger.e(tag, "runOnWorkerThread failed:", e);
            }

            return Thread.currentThread();
        }

        Thread t = new Thread(wrapRunnable(r));
        t.setPriority(priority);
        t.start();

        return t;
    }

    /**
     * Codes 0, 2 and 3 give RESPONSE_EMPTY, and 1 gives MALFORMED_RESPONSE. Every other code, for
     * example -1 or 4, gives NON_SECURE.
     */
    static LVDOConstants.LVDOAdStatus statusForErrorCode(int errorCode) {
        if (errorCode != 0) {
            if (errorCode == 1) {
                return LVDOConstants.LVDOAdStatus.MALFORMED_RESPONSE;
            }
            if (errorCode != 2 && errorCode != 3) {
                return LVDOConstants.LVDOAdStatus.NON_SECURE;
            }
        }
        return LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY;
    }

    private static String formatTag(String tag) {
        // A null tag gives "", and "x" gives " TAG: x", ready to append to a message.
        return tag == null ? "" : " TAG: " + tag;
    }

    /**
     * Uses the default locale's separators and grouping and drops trailing zeros: 0.12345f gives
     * "0.123", and 2.5f gives "2.5".
     */
    static String formatFloat(float value) {
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(3);

        return decimalFormat.format(value);
    }

    /**
     * Synchronized on the class, so it never overlaps updateMediatorStatuses or fireTrackEvent; a
     * null mediator is only logged.
     */
    static synchronized void fireTrackEventWithMeasure(Mediator mediator, String measure) {
        if (mediator == null) {
            ChocolateLogger.e("trklogs", "fireTrackEvent(mediator == null) please investigate!");
            return;
        }

        TrackingHelper.trackEventWithMeasure(ElvizaMainInternal.getContext(), mediator, measure);
    }

    /**
     * Shares the class lock with fireTrackEventWithMeasure and updateMediatorStatuses.
     */
    static synchronized void fireTrackEvent(Mediator mediator) {
        if (mediator == null) {
            ChocolateLogger.e("trklogs", "fireTrackEvent(mediator == null) please investigate!");
            return;
        }

        TrackingHelper.trackEvent(ElvizaMainInternal.getContext(), mediator);
    }

    public static View getViewParent(View childView) {
        // Casts the ViewParent to View; the child must have a parent.
        return (View) childView.getParent();
    }

    @SuppressWarnings("unused")
    public static int getViewDisplayPercentage(View childView, View parentView) {
        Rect visRect = new Rect();
        if (null != parentView) {
            parentView.getHitRect(visRect);
        }
        if (childView.getLocalVisibleRect(visRect)) {
            double childArea = childView.getHeight() * childView.getWidth();
            double visibleArea = visRect.height() * visRect.width();
            return (int) (visibleArea / childArea * 100);
        }
        return 0;
    }

    /**
     * Preference key under which saveApiKey stores the key and loadApiKey reads it.
     */
    private static final String apiKeyPrefKey = "com.vdopia.ads.lw.API_KEY";
    /**
     * In-memory API key shared by every getter, setter and loader; null means not yet known.
     */
    private static String apiKey;
    /**
     * Null until getAppVersionCode succeeds once.
     */
    private static Long appVersionCode;

    /**
     * Returns the cached key when present; otherwise it reads preferences and caches only a
     * non-null value. A missing key or a read failure returns null. The read touches disk, and
     * fetchApiKey calls this from doInBackground.
     */
    static String loadApiKey(Context context) {
        if (apiKey != null) {
            return apiKey;
        }
        String savedApiKey;
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            savedApiKey = preferences.getString(apiKeyPrefKey, null);
            if (savedApiKey != null) {
                apiKey = savedApiKey;
            }
            return savedApiKey;
        } catch (Exception e) {
            ChocolateLogger.e(tag, "getApiKey() failed", e);
            return null;
        }
    }

    static String setApiKey(String key) {
        // Overwrites the field even with null.
        apiKey = key;
        return key;
    }

    /**
     * Receives the outcome of fetchApiKey: either the key that was found or a not-found signal.
     */
    interface ApiKeyCallback {
        void onFoundApiKey(String apiKey);
        void onApiKeyNotFound();
    }

    /**
     * This AsyncTask takes two type arguments. The loadApiKey result reaches onPostExecute, which
     * stores it with setApiKey (so a null result leaves the field null), then chooses which
     * callback to call by whether a key is set.
     */
    static void fetchApiKey(Context context, ApiKeyCallback callback) {
        new AsyncTask<Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return loadApiKey(context);
            }

            @Override
            protected void onPostExecute(String apiKey) {
                setApiKey(apiKey);
                if (currentApiKey() != null) {
                    callback.onFoundApiKey(currentApiKey());
                } else {
                    callback.onApiKeyNotFound();
                }
            }
        }.execute();
    }

    /**
     * totalMemory is heap already reserved, not heap in use, so availPercent is the share of
     * maxMemory not yet reserved. With max 256 MB and 253 MB reserved it is about 1.17%, which
     * counts as low. 240 MB reserved gives 6.25%, which does not. Any exception gives false.
     */
    static boolean isLowMemory() {
        try {
            long maxMem = Runtime.getRuntime().maxMemory();
            long usedMem = Runtime.getRuntime().totalMemory();
            float availPercent = (1 - (float) usedMem / maxMem) * 100;
            boolean isLow = availPercent < lowMemoryThreshold;
            ChocolateLogger.i(tag, "memstat. avail: " + maxMem + " used: " + usedMem + " avail%: " + availPercent + " isLow: " + isLow);
            return isLow;
        } catch (Exception e){
            ChocolateLogger.e(tag, "isLowMemory failed ", e);
        }

        return false;
    }

    /**
     * Percent of unreserved heap below which isLowMemory returns true.
     */
    private final static float lowMemoryThreshold = 1.5f;

    /**
     * Event names kept as shared constants, so every caller uses the same spelling.
     */
    static final String shownErrorEvent = "ShownError";
    static final String loadEvent = "Load";
    static final String failEvent = "Fail";
    static final String closeEvent = "Close";
    static final String clickEvent = "Click";

     /**
      * Shared name for the local broadcast message.
      */
     static final String localBroadcastMessage = "ChocolateLocalBroadcastMessage";
}
