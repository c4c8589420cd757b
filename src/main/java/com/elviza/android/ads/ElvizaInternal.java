/*
 * Runs SDK start-up as one process-wide instance and keeps per-user ad data in the default
 * SharedPreferences. init (or initWithSavedApiKey) sets ElvizaMainInternal's context and gets a
 * consent status; status 0 leads to initPostGdpr, which starts a worker thread. That thread
 * fetches the init config, parses the site details, privacy trigger and demand partners into
 * fields, sets up each mediator, and then reports through the stored InitCallback. initstate,
 * retryCount, initStartTime and initCallback are shared between the calling thread and the worker.
 * The static helpers keep session counts, custom segment properties (one JSON string), A/B test
 * JSON under prefixed keys, and the per-placement cap and pacing counters that shouldSkipAd reads
 * and recordImpression writes.
 */
package com.elviza.android.ads;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elviza.android.ads.quality.ElvizaAdQuality;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ElvizaInternal {

    String privacyString;
    /**
     * Filled by parseDemandPartners from the init config; optBoolean and optString give false and
     * an empty string when a key is absent, so these are null only before a config has been
     * parsed.
     */
    Boolean liverampEnabled;
    String liverampConfigId;
    String liverampApiKey;
    String country;
    List<String> partnerNameList;

    /**
     * Set from the config's AppSiteDetail object; each one becomes null when its key is missing,
     * empty or the text null (see optStringOrNull), and keeps its earlier value when the whole
     * object is absent.
     */
    static String appDomain;
    static String appName;
    static String appSiteDetail;
    static String appStoreUrl;
    static String category;
    static String publisherDomain;
    static String requester;

    static boolean gdprApplies;

    private static final String TAG = "ElvizaInternal";
    /**
     * Created eagerly when the class loads; the private constructor makes getInstance the only way
     * to reach it.
     */
    private static final ElvizaInternal inst = new ElvizaInternal();

    /**
     * Moves from not_initialized to initializing when a worker starts, then to initialized or
     * failed; getInitState can also turn a stalled initializing into failed.
     */
    private InitState initstate = InitState.not_initialized;

    /**
     * How long to wait for init to complete before reporting error to the app
     */
    private static final long INIT_TIMEOUT_MS = 12 * 1000L;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms; incrementSession counts a new session only once more than
     * this has passed since the last counted one.
     */
    private static final long SESSION_TIMEOUT_MS = (long)30 * 60 * 1000;   // 30 mins
    private static final String PREF_INIT_TIMESTAMP = "com.vdopia.ads.lw.INIT_TIMESTAMP";

    /**
     * All custom segment properties live together as one JSON object string under this key, so
     * every change reads, edits and rewrites the whole object.
     */
    private static final String PREF_CUSTOM_SEGMENTS = "com.vdopia.ads.lw.CUSTOM_SEGMENT_PROPS";
    private static final String PREF_SESSION_COUNT = "com.vdopia.ads.lw.SESSION_COUNT";
    private static final String PREF_LAST_SESSION = "com.vdopia.ads.lw.LAST_SESSION";
    /**
     * The A/B test name is appended to this prefix, which gives each test its own preference key.
     */
    private static final String PREF_AB_TEST_PREFIX = "com.vdopia.ads.lw.AB_TEST_";
    boolean identityAllowed = true;

    private InitCallback initCallback;

    /**
     * Counts fetch attempts that ended in IOException. With the limit of 2, the first failure sets
     * it to 1 and retries, the second sets it to 2, and the third entry reports failure, so there
     * are at most two fetches per init.
     */
    private int retryCount = 0;
    private AdRequest adRequest;

    static boolean testModeEnabled = false;
    static boolean adQualityTestMode = false;

    /**
     * Both come from the init config and are only read at the end of initPartners, after the
     * partners are set up.
     */
    private boolean adQualityEnabled;
    private String adQualityKey;

    /**
     * Keeps this initial value until a loader replaces it with the stored preference.
     */
    static String uspPrivacyString = "1---";


    private ElvizaInternal() {}


    static ElvizaInternal getInstance() {
        return inst;
    }


    public boolean isInitialized() {
        return initstate == InitState.initialized;
    }


    public boolean isInitializing() {
        return initstate == InitState.initializing;
    }


    /**
     * Only initializing blocks a new attempt, so a failed or not_initialized instance can be
     * started again by a later init call.
     */
    enum InitState {
        not_initialized,
        initializing,
        initialized,
        failed
    }


    /**
     * Set when each attempt starts and again on its worker thread; both timeout checks measure
     * from it.
     */
    private long initStartTime;

    /* Includes gdpr confirmed */
    private void initPostGdpr(@NonNull final Context context, @NonNull final String apiKey, @Nullable final AdRequest request, @Nullable InitCallback callback) {

        ChocolateLogger.d(TAG, "initPostGDPR");
        // The context is set first because the privacy loaders and the tablet check read it from
        // ElvizaMainInternal, not from a parameter.
        ElvizaMainInternal.setContext(context);

        // A null callback leaves the earlier one in place, so the retry path and
        // initWithSavedApiKey still report to the callback given at first init.
        if (callback != null) {
            this.initCallback = callback;
        }

        LVDOAdUtil.saveApiKey(context, apiKey);

        // The same keep-the-previous rule applies to the ad request: null does not clear one
        // stored earlier.
        this.adRequest = request != null ? request : this.adRequest;

        // init failed too many times before, bail
        if (retryCount >= 2) {
            // Resetting here gives a later init call a fresh two attempts; this failure path calls
            // onError on the current thread, not the UI thread.
            retryCount = 0;
            initstate = InitState.failed;
            if (initCallback != null) {
                initCallback.onError("init failed. please try again.");
            }
            return;
        }

        // A second call during a running attempt returns silently, but its non-null callback has
        // already replaced initCallback above, so the running attempt reports to the newer
        // callback.
        if (initstate == InitState.initializing) {
            ChocolateLogger.w(TAG, "init alreadying initializing: " + apiKey);
            return;
        }

        // The state is set before the thread starts so that a call racing in right after this one
        // sees initializing and stops at the guard.
        initstate = InitState.initializing;
        initStartTime = System.currentTimeMillis();

        new Thread() {
            public void run() {
                // Resetting on the worker makes fetchInitConfig's timeout measure from when the
                // thread actually runs.
                initStartTime = System.currentTimeMillis();
                try {
                    ChocolateLogger.d(TAG, "getInitConfig() retryCount: " + retryCount);

                    fetchInitConfig(context, apiKey);

                } catch (IOException e) {
                    // Going back to not_initialized lets the re-entrant call pass the initializing
                    // guard; the retry starts its own new thread from this one.
                    retryCount++;
                    initstate = InitState.not_initialized;
                    initPostGdpr(context, apiKey, request, initCallback);
                } catch (Throwable e) {
                    // Any other error, such as invalid JSON in the response, ends init without a
                    // retry; only here is onError posted to the UI thread.
                    ChocolateLogger.e(TAG, "Chocolate.init() failed", e);
                    initstate = InitState.failed;
                    LVDOAdUtil.runOnUiThread(() -> {
                        if (initCallback != null) {
                            initCallback.onError("init failed. please try again.");
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Both loaders read the same key with the same default and need ElvizaMainInternal's context
     * to be set.
     */
    private static void loadUspPrivacy() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ElvizaMainInternal.getContext());

        uspPrivacyString = prefs.getString("IABUSPrivacy_String", "1NNN");
    }


    private static void loadUspPrivacyAlt() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ElvizaMainInternal.getContext());

        uspPrivacyString = prefs.getString("IABUSPrivacy_String", "1NNN");
    }


    /**
     * Runs on the worker thread. Exceptions from the request or the parse propagate to
     * initPostGdpr, which retries only on IOException and otherwise marks init as failed.
     */
    private void fetchInitConfig(@NonNull Context context, @NonNull String apiKey) throws Exception {

        CachedHttpMessage m = new CachedHttpMessage(context, apiKey, buildInitConfigUrl(apiKey));
        String resp = m.getString();

        // check for timeout
        if ((System.currentTimeMillis() - initStartTime) > INIT_TIMEOUT_MS) {
            ChocolateLogger.e(TAG, "Chocolate.init() timed out: " + (System.currentTimeMillis() - initStartTime));
            initstate = InitState.failed;
            if (initCallback != null) {
                initCallback.onError("init failed. please try again.");
            }
            return;
        }

        try  {
            // A failure to register the privacy listener is only logged; start-up continues.
            IdentityHelper.registerUspPrivacyListener(context);
        } catch (Throwable t) {
            ChocolateLogger.w(TAG, "checkUSPrivacyConsent failed: " + t);
        }

        // Parsing comes before the retry reset, so a parse error leaves retryCount as it was and
        // goes to the failure path.
        List<SspInitPartnerV4> sspInitPartnerV4List = parseDemandPartners(resp);

        // A response that parsed counts as a good fetch, so later init calls again get both
        // attempts.
        retryCount = 0;

        initPartners(context, sspInitPartnerV4List);
    }


    /**
     * Written with apply, which saves in the background; an error is logged and does not affect
     * init.
     */
    private void markSuccessTimestamp(@NonNull Context context) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putLong(PREF_INIT_TIMESTAMP, System.currentTimeMillis())
                .apply();

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "markSuccessTimestamp() failed", e);
        }
    }


    /**
     * The last-session time is updated only when a session is counted, so it measures from the
     * start of that session. For example, with the last counted session at 10:00, a call at 10:20
     * changes nothing and a call at 10:31 raises the count. The very first call reads 0 and always
     * counts.
     */
    static void incrementSession(@NonNull Context context) {
        try {
            long lastSession = PreferenceManager.getDefaultSharedPreferences(context).getLong(PREF_LAST_SESSION, 0);

            if (System.currentTimeMillis() - lastSession > SESSION_TIMEOUT_MS) {

                int sessionCount = PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_SESSION_COUNT, 0);

                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putInt(PREF_SESSION_COUNT, sessionCount + 1)
                        .putLong(PREF_LAST_SESSION, System.currentTimeMillis())
                        .apply();
            }

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "incrementSession() failed", e);
        }
    }


    /**
     * The default of 1 matches the count after the first incrementSession (0 + 1), so callers see
     * 1 both before and after the first session is recorded.
     */
    static int getSessionCount(@NonNull Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_SESSION_COUNT, 1);
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "incrementSession() failed", e);
            return 1;
        }
    }


    void initWithSavedApiKey(@NonNull final Context context) {

        // Could already have set an adRequest
        this.adRequest = this.adRequest != null ? this.adRequest : new AdRequest(context);

        // No init happens when no key is stored; the state stays unchanged and only a warning is
        // logged.
        LVDOAdUtil.fetchApiKey(context, new LVDOAdUtil.ApiKeyCallback() {
            @Override
            public void onApiKeyNotFound() {
                ChocolateLogger.w(TAG, "onApiKeyNotFound");
            }

            @Override
            public void onFoundApiKey(@NonNull String apiKey) {
                // This path skips the consent check that init performs and passes a null callback,
                // so the callback from an earlier init is kept.
                initPostGdpr(context, apiKey, adRequest, null);
            }
        });
    }


    /**
     * Returns null when nothing is stored, when the key is absent, or when the stored text is not
     * valid JSON; non-string values come back as their text form.
     */
    static String getCustomSegmentProperty(@NonNull Context context, @NonNull String key) {
        try {

            String text = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_CUSTOM_SEGMENTS, null);
            if (text == null) {
                return null;
            }

            JSONObject properties = new JSONObject(text);

            return properties.optString(key, null);

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "getCustomSegmentProperty() failed", e);
            return null;
        }
    }


    static void setCustomSegmentProperty(@NonNull Context context,
                                         @NonNull String propertyName,
                                         @Nullable String propertyValue) {
        // The write happens on a worker thread, so the new value may not be readable yet when this
        // method returns.
        LVDOAdUtil.startWorkerThread(() -> {
            applyCustomSegmentProperty(propertyName, context, propertyValue);
        });
    }


    private static void applyCustomSegmentProperty(@NonNull String propertyName,
                                                   @NonNull Context context,
                                                   @Nullable String propertyValue) {


        try {

            // Empty names are ignored, so no entry with an empty key is ever written.
            if (TextUtils.isEmpty(propertyName)) {
                return;
            }

            // load existing properties
            String text = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_CUSTOM_SEGMENTS, null);

            JSONObject properties;

            if (text != null) {
                // Stored text that fails to parse throws here; the catch below then skips the
                // write and leaves the stored text unchanged.
                properties = new JSONObject(text);
            } else {
                properties = new JSONObject();
            }

            // Stored {"tier":"gold"} with ("tier", null) saves {}; with ("age", "30") it saves
            // {"tier":"gold","age":"30"}. Android's JSONObject.put with a null value also removes
            // the mapping, so a null for a missing name leaves the object unchanged.
            if (properties.has(propertyName) && (propertyValue == null)) {
                properties.remove(propertyName);
            } else {
                properties.put(propertyName, propertyValue);
            }
            // save updated parameters

            PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREF_CUSTOM_SEGMENTS, properties.toString())
                .apply();

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "setCustomSegmentProperty() failed", e);
        }
    }


    static void deleteCustomSegmentProperty(@NonNull Context context, @NonNull String key) {
        // As with setting a property, the removal runs on a worker thread and may not be visible
        // yet when this method returns.
        LVDOAdUtil.startWorkerThread(() -> {
            removeCustomSegmentProperty(key, context);
        });
    }


    private static void removeCustomSegmentProperty(@NonNull String key, @NonNull Context context) {
        try {

            if (TextUtils.isEmpty(key)) {
                return;
            }

            // load existing properties
            String text = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_CUSTOM_SEGMENTS, null);

            JSONObject properties;

            // With nothing stored, this still saves an empty object, {}.
            if (text != null) {
                properties = new JSONObject(text);
            } else {
                properties = new JSONObject();
            }

            if (properties.has(key)) {
                properties.remove(key);
            }
            // save updated parameters

            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(PREF_CUSTOM_SEGMENTS, properties.toString())
                    .apply();

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "deleteCustomSegmentProperty() failed", e);
        }
    }


    /**
     * Unlike set and delete, this removes the whole key on the calling thread.
     */
    static void deleteAllCustomSegmentProperties(@NonNull Context context) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .remove(PREF_CUSTOM_SEGMENTS)
                    .apply();

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "deleteAllCustomSegmentProperties() failed", e);
        }
    }


    /**
     * Returns a newly parsed object, so changes to it are not saved; returns null when nothing is
     * stored or the text is invalid.
     */
    static JSONObject getAllCustomSegmentProperties(@NonNull Context context) {
        try {

            String text = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_CUSTOM_SEGMENTS, null);
            if (text == null) {
                return null;
            }

            return new JSONObject(text);

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "getAllCustomSegmentProperties() failed", e);
            return null;
        }
    }


    /**
     * Each test has its own key: the prefix followed by testName, exactly as setAbTest wrote it.
     */
    static JSONObject getAbTest(@NonNull Context context, @NonNull String testName) {
        try {

            String text = PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_AB_TEST_PREFIX + testName, null);
            if (text == null) {
                return null;
            }

            return new JSONObject(text);

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "getABTest() failed", e);
            return null;
        }
    }


    /**
     * A null strategy is ignored. A strategy with action "clear" deletes the stored test. Any
     * other strategy, including its action field, is stored whole as JSON text and replaces the
     * earlier one.
     */
    static void setAbTest(@NonNull Context context,
                          @NonNull String testName,
                          @Nullable JSONObject testStrategy) {
        if (testStrategy == null) {
            return;
        }

        try {

            String action = testStrategy.optString("action", "");

            if (action.equals("clear")) {
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .remove(PREF_AB_TEST_PREFIX + testName)
                        .apply();

            } else {
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putString(PREF_AB_TEST_PREFIX + testName, testStrategy.toString())
                        .apply();
            }

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "setABTest() failed", e);
        }
    }


    /**
     * 3,600,000 ms and 86,400,000 ms; the L on the last factor makes the final product a long.
     */
    private static final long hourMillis = 1000 * 60 * 60L;
    private static final long dayMillis = 1000 * 60 * 60 * 24L;

    /**
     * Uses user shared prefs to keep track of ad cap and pacing for the given placement id
     *
     * @param pacingMins  - how far apart loads should be spaced in minutes
     */
    static LVDOConstants.LVDOAdStatus shouldSkipAd(@NonNull Context context,
                                     @NonNull String origPlacementId,
                                     @Nullable AdSize adSize,
                                     int adFormat,
                                     @Nullable MediationResponse.CapInterval interval,
                                     int cap,
                                     int pacingMins,

                                     boolean adControlEnabled) {

        // When ad control is off, the ad is blocked before any counter is read.
        if (! adControlEnabled) {
            return LVDOConstants.LVDOAdStatus.BLKED_AD_CONTROL;
        }


        // cap and pacing are tracked per id + size + format
        String placementId = origPlacementId + adSize + adFormat;

        try {

            // A cap applies only when both an interval and a positive cap are given; otherwise
            // only pacing is checked.
            if ((interval != null) && (cap > 0)) {

                // Any interval other than hour is treated as a day.
                long intervalMs = interval == MediationResponse.CapInterval.hour ? hourMillis : dayMillis;

                String capStartKey = placementId + "_chocolate_start_ts";
                long capStartTs = PreferenceManager.getDefaultSharedPreferences(context).getLong(capStartKey, 0);

                // A start time of 0 means recordImpression has not yet opened a window, so the cap
                // cannot block the first load.
                if (capStartTs > 0) {

                    // With cap 3 per hour and the window opened 20 minutes ago, a count of 3
                    // returns BLKED_CAP. At 61 minutes the window has expired and the check falls
                    // through; recordImpression then opens a new one.
                    boolean capExpired = (System.currentTimeMillis() - capStartTs) >= intervalMs;

                    if (! capExpired) {
                        String capCountKey = placementId + "_chocolate_impr_count";

                        int capCount = PreferenceManager.getDefaultSharedPreferences(context).getInt(capCountKey, 0);

                        if (capCount >= cap) {
                            return LVDOConstants.LVDOAdStatus.BLKED_CAP;
                        }
                    }
                }
            }


            // pacingMins 5 gives 300,000 ms: a load 4 minutes after the last recorded impression
            // returns BLKED_PACING, and one at 5 minutes passes. With no timestamp stored (0),
            // pacing never blocks.
            if (pacingMins > 0) {

                // track SSP last impression timestamp using sharedPrefs
                String lastLoadTsKey = placementId + "_last_chocolate_ts";
                long lastLoadTs = PreferenceManager.getDefaultSharedPreferences(context).getLong(lastLoadTsKey, 0);

                boolean paceExpired = (System.currentTimeMillis() - lastLoadTs) >= (pacingMins * 1000 * 60L);

                if (! paceExpired) {
                    return LVDOConstants.LVDOAdStatus.BLKED_PACING;
                }
            }


            // Null means the ad may load; the catch below also returns null, so a preference error
            // never blocks an ad.
            return null;

        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "shouldSkipAd() failed", t);
            return null;
        }
    }

    /**
     * These must equal the literal suffixes that shouldSkipAd builds its keys from; if either side
     * changes, cap and pacing lookups stop finding the recorded values.
     */
    private static final String IMPRESSION_COUNT_SUFFIX = "_chocolate_impr_count";
    private static final String LAST_IMPRESSION_KEY_SUFFIX = "_last_chocolate_ts";


    /**
     * Uses the same composite key as shouldSkipAd; a null adSize is joined as the text null, so
     * "home", null, 2 gives "homenull2".
     */
    static void recordImpression(@NonNull Context context,
                                 @NonNull String origPlacementId,
                                 @Nullable AdSize adSize,
                                 int adFormat,
                                 @Nullable MediationResponse.CapInterval interval,
                                 int cap) {

        // cap and pacing are tracked per id + size + format
        String placementId = origPlacementId + adSize + adFormat;
        
        try {

            long now = System.currentTimeMillis();

            // update this placement's cap counter if a cap was provided
            if (interval != null && cap > 0) {

                long intervalMs = interval == MediationResponse.CapInterval.hour ? hourMillis : dayMillis;

                String capStartKey = placementId + "_chocolate_start_ts";
                long capStartTs = PreferenceManager.getDefaultSharedPreferences(context).getLong(capStartKey, 0);

                // Each window opens at the first impression: the start time is set to now and the
                // count to 1. Impressions within the window add 1 each, and the first one after it
                // expires reopens the window at count 1.
                if (capStartTs > 0) {

                    boolean capExpired = (now - capStartTs) >= intervalMs;

                    // cap timer running, update count
                    if (! capExpired) {

                        String capCountKey = placementId + IMPRESSION_COUNT_SUFFIX;

                        int capCount = PreferenceManager.getDefaultSharedPreferences(context).getInt(capCountKey, 0);

                        capCount++;

                        PreferenceManager.getDefaultSharedPreferences(context)
                                .edit()
                                .putInt(capCountKey, capCount)
                                .apply();
                    }
                    // reset cap timer and counter
                    else {

                        PreferenceManager.getDefaultSharedPreferences(context)
                                .edit()
                                .putLong(capStartKey, now)
                                .putInt(placementId + IMPRESSION_COUNT_SUFFIX, 1)
                                .apply();
                    }
                }

                // start the cap timer and set count to 1
                else {
                    PreferenceManager.getDefaultSharedPreferences(context)
                            .edit()
                            .putLong(capStartKey, now)
                            .putInt(placementId + IMPRESSION_COUNT_SUFFIX, 1)
                            .apply();
                }
            }

            // update the last ssp request timestamp
            String lastLoadTsKey = placementId + LAST_IMPRESSION_KEY_SUFFIX;
            // The pacing timestamp is written on every impression, whether or not a cap was given.
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putLong(lastLoadTsKey, now)
                    .apply();

        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "recordImpression() failed", t);
        }
    }


    void init(@NonNull final Context context, @NonNull final String apiKey, @Nullable final AdRequest request, @Nullable final InitCallback callback) {

        // The context is set before anything that might read it from ElvizaMainInternal.
        ElvizaMainInternal.setContext(context);
        ChocolateLogger.d(TAG, "init() app version code: " + LVDOAdUtil.getAppVersionCode());

        if (callback != null) {
            this.initCallback = callback;
        }

        // An empty key is not saved but is still passed on to the consent step.
        if (! TextUtils.isEmpty(apiKey)) {
            LVDOAdUtil.saveApiKey(context, apiKey);
        }

        this.adRequest = request != null ? request : this.adRequest;

        try {
            // Any failure here, including a context whose application object is not an
            // Application, is logged and init continues.
            new AppOpenManager((Application)context.getApplicationContext());
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "AppOpenManager error", t);
        }

        // Start-up continues only through the consent callback; initAfterGdpr decides from the
        // status.
        GDPRUtil.checkConsent(context, status -> {
            initAfterGdpr(context, apiKey, request, callback, status);
        });
    }


    private void initAfterGdpr(@NonNull Context context,
                               @NonNull String apiKey,
                               @Nullable AdRequest request,
                               @Nullable InitCallback callback,
                               int status) {

        // Any non-zero status stops init without calling the callback, so the app gets neither
        // onSuccess nor onError.
        if (status != 0) {
            initstate = InitState.not_initialized;
        }

        // status 0: proceed with init
        else {
            this.initPostGdpr(context, apiKey, request, callback);
        }
    }


    /**
     * The API key fills the %s path segment. The system property ads.config.host (for example
     * http://127.0.0.1:8080) takes the place of the ad server's host; unset, the server's own host
     * stays.
     */
    static String buildInitConfigUrl(String apiKey) {

        String host = System.getProperty("ads.config.host", "https://config.ads.example");
        String url = host + "/adserver/ssp/v4/getinitconfig/%s/5.2.0";

        return String.format(url, apiKey);
    }


    /**
     * "" and " NULL " both give null and "x" gives "x"; non-string values come back as their text
     * form.
     */
    private static String optStringOrNull(JSONObject jo, String key) {
        if (jo == null || key == null) {
            return null;
        }
        String val = jo.optString(key, null);
        if (TextUtils.isEmpty(val)) {
            return null;
        }

        if (val.trim().equalsIgnoreCase("null")) {
            return null;
        }

        return val;
    }


    /**
     * Expects text of the form type|WxH. A string without the bar or with a non-numeric size
     * throws, and the caller's per-entry catch then skips that partner. "banner|320x50" on a
     * tablet becomes 728x90, and a 0 in either dimension leaves no implied size.
     */
    private static void setAdUnitTypeAdSize(Partner partner, @NonNull String string) {
        String[] adUnitTypeAndImpliedSize = string.split("\\|");
        String adUnitType = adUnitTypeAndImpliedSize[0].trim();
        partner.normalizeType(adUnitType);
        String sizeStr = adUnitTypeAndImpliedSize[1];
        String[] sizeStrArr = sizeStr.split("x");
        if (sizeStrArr.length > 1) {
            int adUnitTypeXSize = Integer.parseInt(sizeStrArr[0]);
            int adUnitTypeYSize = Integer.parseInt(sizeStrArr[1]);
            if (adUnitTypeXSize != 0 && adUnitTypeYSize != 0) {

                if (((adUnitTypeXSize == 320) && (adUnitTypeYSize == 50))
                        && LVDOAdUtil.isTablet(ElvizaMainInternal.getContext())) {
                    adUnitTypeXSize = 728;
                    adUnitTypeYSize = 90;
                }

                partner.setImpliedSize(new AdSize(adUnitTypeXSize, adUnitTypeYSize));
            }
        }

        ChocolateLogger.i(TAG, "setAdUnitTypeAdSize. partnerName: " + partner.getPartnerName() + " adUnitType: " + partner.getType() + " Size: " + partner.getImpliedSize());
    }


    /**
     * With an empty list a warning is logged and the remaining setup still runs: the success
     * timestamp, onSuccess, receiver registration and ad quality setup.
     */
    private void initPartners(Context context, List<SspInitPartnerV4> sspInitPartnerV4List) {

        if (sspInitPartnerV4List.isEmpty()) {
            ChocolateLogger.w(TAG, "No partners to initialize, but that's ok.");
            initstate = InitState.initialized;
        }

        // Init mediated network SDKs
        for (SspInitPartnerV4 v4Partner: sspInitPartnerV4List) {
            // A null mediator means no partner was created for this entry, and it is skipped.
            Mediator mediator = MediationPartnerFactoryUtil.createMediator(v4Partner, context);

            if (mediator != null) {
                try {
                    // Each mediator is set up in its own try, so one failure does not stop the
                    // rest.
                    mediator.initV4(context, v4Partner);
                } catch (Throwable t) {
                    ChocolateLogger.e(TAG, "mediator.init failed: " + MediatorUtils.getName(mediator), t);
                }
            }
        }

        // The timestamp and state are set before onSuccess, which runs on the worker thread, so
        // the callback already sees an initialized instance.
        markSuccessTimestamp(context);

        initstate = InitState.initialized;

        if (initCallback != null) {
            initCallback.onSuccess();
        }

        // Finally register receiver
        if (! receiverRegistered) {
            receiverRegistered = true;

            try {
                IntentFilter userPresenceFilter = new IntentFilter();
                userPresenceFilter.addAction(Intent.ACTION_SCREEN_ON);

                ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver();

                context.getApplicationContext().registerReceiver(screenStateReceiver, userPresenceFilter);

            } catch (Throwable t) {
                ChocolateLogger.e(TAG, "failed to register receiver: ", t);
            }
        }


        ChocolateLogger.i(TAG, "ad quality. isAdQualityEnabled: " + adQualityEnabled + " adQualityKey: " + adQualityKey);

        // Both the flag and a non-empty key are needed; optString gives an empty key when the
        // config omits it.
        if (adQualityEnabled && (! TextUtils.isEmpty(adQualityKey))) {
            try {
                ElvizaAdQuality.initialize(adQualityKey, adQualityTestMode);
                ChocolateLogger.e(TAG, "ad quality initialized.  adQualityKey: " + this.adQualityKey);

            } catch (Throwable t) {
                ChocolateLogger.e(TAG, "ad quality init failed: " + t);
            }
        }
    }


    private static boolean receiverRegistered;


    /*
     * Marks a stalled initialization as failed once the timeout has passed.
     */
    InitState getInitState() {
        // For example, an attempt started at t and still initializing at t + 13 s is reported as
        // failed. isInitializing does not apply this check.
        if (((System.currentTimeMillis() - initStartTime) > INIT_TIMEOUT_MS) && (initstate == InitState.initializing)) {
            initstate = InitState.failed;
        }
        return initstate;
    }


    /**
     * Falls back to a new request without storing it, so each call without a stored request builds
     * a fresh one.
     */
    private AdRequest getAdRequest(Context context) {
        AdRequest request = this.adRequest;

        return request == null ? new AdRequest(context) : request;
    }


    private List<SspInitPartnerV4> parseDemandPartners(String strData) throws Exception {

        // Invalid JSON throws here, which sends init to the failure path without a retry.
        JSONObject jsonObject = new JSONObject(strData);

        // US Privacy vars
        try {
            // The codes are upper-cased, so "us" and "ca" also match; the stored privacy string is
            // then loaded on a worker thread.
            if (jsonObject.has("StateCode") && jsonObject.has("CountryCode")) {
                String StateCode = jsonObject.getString("StateCode").toUpperCase();
                String CountryCode = jsonObject.getString("CountryCode").toUpperCase();
                if (CountryCode.equals("US") && StateCode.equals("CA")) {
                    LVDOAdUtil.startWorkerThread(() -> {
                        loadUspPrivacyAlt();
                    });
                }
            }

            if (jsonObject.has("AppSiteDetail")) {
                JSONObject jsonObjectSite = jsonObject.getJSONObject("AppSiteDetail");
                appDomain = optStringOrNull(jsonObjectSite, "AppDomain");
                appName = optStringOrNull(jsonObjectSite, "AppName");
                appSiteDetail = optStringOrNull(jsonObjectSite, "AppSiteDetail");
                appStoreUrl = optStringOrNull(jsonObjectSite, "AppStoreUrl");
                category = optStringOrNull(jsonObjectSite, "Category");
                publisherDomain = optStringOrNull(jsonObjectSite, "PublisherDomain");
                requester = optStringOrNull(jsonObjectSite, "Requester");
            }

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "parseInitConfig: " + e);
        }

        this.adQualityEnabled = jsonObject.optBoolean("isAdQualityEnabled");

        this.adQualityKey = jsonObject.optString("adQualityKey");

        this.liverampEnabled = jsonObject.optBoolean("isLiverampEnabled");
        this.liverampConfigId = jsonObject.optString("liverampConfigId");
        this.liverampApiKey = jsonObject.optString("liverampApiKey");

        this.country = jsonObject.optString("country");

        List<SspInitPartnerV4> partnerList = new ArrayList<>();

        // A missing or non-array demandPartners throws and fails the whole init, unlike errors in
        // a single entry below.
        JSONArray demandPartnerJSONArray = jsonObject.getJSONArray("demandPartners");

        for (int i = 0; i < demandPartnerJSONArray.length(); i++) {
            try {
                // Each entry has its own try, so a malformed partner is logged and skipped while
                // the others are kept.
                JSONObject adNetworkPartnerJsonObject = demandPartnerJSONArray.getJSONObject(i);

                // *** PROD DEBUG ***
                if (ElviZaAds.automatedTestMode == ElviZaAds.AutomatedTestMode.LIMITED_MEDIATION) {

                    if (! (adNetworkPartnerJsonObject.getString("partner_name").equals(LVDOConstants.PARTNER.GOOGLE.toString()) ||
                            adNetworkPartnerJsonObject.getString("partner_name").equals(LVDOConstants.PARTNER.GOOGLEADMOB.toString()))) {

                        ChocolateLogger.w(TAG, "AutomatedTestMode is LIMITED_MEDIATION. SKIP: " + adNetworkPartnerJsonObject.getString("partner_name"));
                        continue;

                    }
                    ChocolateLogger.w(TAG, "AutomatedTestMode is LIMITED_MEDIATION. KEEP: " + adNetworkPartnerJsonObject.getString("partner_name"));
                }
                // *************

                partnerList.add(PartnerUtilV4.sspInitPartnerV4From(adNetworkPartnerJsonObject));

            } catch (Exception e) {
                ChocolateLogger.e(TAG, "sspInitPartnerV4From: ", e);
            }
        }

        return partnerList;
    }


    /**
     * Unlike parseDemandPartners, this reads every top-level key as a possible partner. Values
     * that are not objects, such as StateCode, throw in getJSONObject and are skipped by the
     * per-key catch.
     */
    @Deprecated
    static Map<String, List<Partner>> parseInitConfig(Context context, String strData) throws Exception {

        JSONObject jsonObject = new JSONObject(strData);

        // US Privacy vars
        try {
            if (jsonObject.has("StateCode") && jsonObject.has("CountryCode")) {
                String StateCode = jsonObject.getString("StateCode").toUpperCase();
                String CountryCode = jsonObject.getString("CountryCode").toUpperCase();
                if (CountryCode.equals("US") && StateCode.equals("CA")) {
                    LVDOAdUtil.startWorkerThread(() -> {
                        loadUspPrivacy();
                    });
                }
            }

            if (jsonObject.has("AppSiteDetail")) {
                JSONObject jsonObjectSite = jsonObject.getJSONObject("AppSiteDetail");
                appDomain = optStringOrNull(jsonObjectSite, "AppDomain");
                appName = optStringOrNull(jsonObjectSite, "AppName");
                appSiteDetail = optStringOrNull(jsonObjectSite, "AppSiteDetail");
                appStoreUrl = optStringOrNull(jsonObjectSite, "AppStoreUrl");
                category = optStringOrNull(jsonObjectSite, "Category");
                publisherDomain = optStringOrNull(jsonObjectSite, "PublisherDomain");
                requester = optStringOrNull(jsonObjectSite, "Requester");
            }

        } catch (Exception e) {
            ChocolateLogger.e(TAG, "parseInitConfig: " + e);
        }

        // Runs outside the try above, so an exception here propagates to the caller.
        CountryFilter.parse(context, jsonObject);

        Map<String, List<Partner>> partnerNameToPartnerMapResult = new HashMap<>();

        for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext(); ) {
            try {
                String partnerName;
                String jsonObjectKey = iterator.next();
                JSONObject adNetworkPartnerJsonObject = jsonObject.getJSONObject(jsonObjectKey);
                if (adNetworkPartnerJsonObject.has("partner_name")) {

                    partnerName = adNetworkPartnerJsonObject.getString("partner_name");
                    // Entries for this partner are never added to the result.
                    if (partnerName.equals(LVDOConstants.PARTNER.CHOCOLATE.toString())) {
                        continue;
                    }

                    // *** PROD DEBUG ***
                    if (ElviZaAds.automatedTestMode == ElviZaAds.AutomatedTestMode.LIMITED_MEDIATION) {

                        if (! (adNetworkPartnerJsonObject.getString("partner_name").equals(LVDOConstants.PARTNER.GOOGLE.toString()) ||
                                adNetworkPartnerJsonObject.getString("partner_name").equals(LVDOConstants.PARTNER.GOOGLEADMOB.toString()))) {

                            ChocolateLogger.w(TAG, "AutomatedTestMode is LIMITED_MEDIATION. SKIP: " + adNetworkPartnerJsonObject.getString("partner_name"));
                            continue;

                        }
                        ChocolateLogger.w(TAG, "AutomatedTestMode is LIMITED_MEDIATION. KEEP: " + adNetworkPartnerJsonObject.getString("partner_name"));
                    }
                    // *************

                    Partner adNetworkPartner = PartnerUtil.fromJson(adNetworkPartnerJsonObject);
                    // A partner whose ad_format is missing or malformed throws here and is left
                    // out of the map.
                    setAdUnitTypeAdSize(adNetworkPartner, adNetworkPartnerJsonObject.getString("ad_format"));

                    // Entries are grouped by partner name: two entries with the same name give one
                    // list of two, in the order the keys were iterated.
                    if (partnerNameToPartnerMapResult.containsKey(adNetworkPartner.getPartnerName())) {
                        partnerNameToPartnerMapResult.get(adNetworkPartner.getPartnerName()).add(adNetworkPartner);
                    } else {
                        List<Partner> adNetworkPartners = new ArrayList<>(64);
                        adNetworkPartners.add(adNetworkPartner);
                        partnerNameToPartnerMapResult.put(adNetworkPartner.getPartnerName(), adNetworkPartners);
                    }
                }
            } catch (Exception e) {
                ChocolateLogger.e(TAG, "parseInitConfig: ", e);
            }
        }

        return partnerNameToPartnerMapResult;
    }


}
