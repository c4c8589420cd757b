/*
 * Stand-in for the Amazon Publisher Services (APS) SDK (com.amazon.android:aps-sdk; not served here):
 * the SDK's set-up. No APS ad server can be reached: see DTBAdRequest.
 */
package com.amazon.device.ads;

import android.content.Context;

/** The app key and the SDK's switches, set once from an activity. */
public final class AdRegistration {

    private static AdRegistration instance;
    private static boolean testing;
    private static boolean logging;
    private static boolean geoLocation;

    private final String appKey;
    private final Context context;

    private AdRegistration(String appKey, Context context) {
        this.appKey = appKey;
        this.context = context;
    }

    /** Sets the SDK up with the app's key. */
    public static AdRegistration getInstance(String appKey, Context context) {
        if (appKey == null || context == null) {
            throw new IllegalArgumentException("An app key and a context are required");
        }
        instance = new AdRegistration(appKey, context);
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static void enableTesting(boolean enabled) {
        testing = enabled;
    }

    public static void enableLogging(boolean enabled) {
        logging = enabled;
    }

    public static void useGeoLocation(boolean enabled) {
        geoLocation = enabled;
    }
}
