package com.elviza.android.ads.quality;

import com.elviza.android.ads.ChocolateLogger;

import app.lorvemex.sdk.b_2;
import app.lorvemex.sdk.c_2;
import app.lorvemex.sdk.u_2;
import app.lorvemex.sdk.w_2;

public class ElvizaAdQuality {
    private static final String TAG = "ElvizaAdQuality";

    private static u_2<w_2, c_2> createSettings(final String propertyId, boolean forceOptimization) {
        u_2<w_2, c_2> settingsResult;
        if (forceOptimization) {
            settingsResult = w_2.h(propertyId, null, null, Boolean.TRUE);
        } else {
            settingsResult = w_2.g(propertyId);
        }
        return settingsResult;
    }


    /**
     * Every Throwable is caught and logged, so a failure here never reaches the caller.
     */
    public static void initialize(final String propertyId, boolean forceOptimization) {
        try {
            u_2<w_2, c_2> settings = createSettings(propertyId, forceOptimization);
            // Stays null unless the first branch matches, and is passed on either way.
            w_2 settingsConfig = null;

            if (settings instanceof u_2.b_2) {
                u_2.b_2 success = (u_2.b_2) settings;
                settingsConfig = (w_2) success.a();
                ChocolateLogger.w(TAG, String.format("Ad Quality settings success"));
            } else if (settings instanceof u_2.a_2) {
                u_2.a_2 failure = (u_2.a_2) settings;
                c_2 sdkError = (c_2) failure.a();
                ChocolateLogger.w(TAG, String.format("Failed to create Ad Quality Settings: %s %d%n", sdkError.d(), Integer.valueOf(sdkError.b())));
            } else {
                ChocolateLogger.w(TAG, String.format("Failed to create Ad Quality Settings"));
            }

            // onInitialized receives the result of this call.
            b_2.x(settingsConfig, ElvizaAdQuality::onInitialized);
        } catch (Throwable e) {
            ChocolateLogger.e(TAG, "Ad Quality initialization failed: " + e);
        }
    }


    /**
     * A result matching neither branch is ignored without a log line. Throwables are logged, not
     * rethrown.
     */
    private static void onInitialized(u_2 initializeResult) {
        try {
            if (initializeResult instanceof u_2.b_2) {
                ChocolateLogger.w(TAG, String.format("Successfully initialized Ad Quality SDK%n"));
            } else if (initializeResult instanceof u_2.a_2) {
                u_2.a_2 failure = (u_2.a_2) initializeResult;
                c_2 sdkError = (c_2) failure.a();
                ChocolateLogger.w(TAG, String.format("Failed to initialize Ad Quality SDK: %s %d%n", sdkError.d(), Integer.valueOf(sdkError.b())));
            }
        } catch (Throwable e) {
            ChocolateLogger.e(TAG, "Ad Quality initialization failed in result: " + e);
        }
    }
}
