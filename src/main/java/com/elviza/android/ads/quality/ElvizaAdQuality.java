/*
 * Starts an external ad-quality SDK from a property id and logs every outcome. initialize first
 * builds a SettingsConfig, with or without an optimization override, then passes it to
 * ProtectionManager.initialize with onInitialized as the completion callback. Both methods catch
 * any Throwable and log it, so an exception inside initialization does not reach the caller.
 */
package com.elviza.android.ads.quality;

import com.elviza.android.ads.ChocolateLogger;

import app.lorvemex.sdk.ProtectionManager;
import app.lorvemex.sdk.Result;
import app.lorvemex.sdk.SdkError;
import app.lorvemex.sdk.SettingsConfig;

public class ElvizaAdQuality {
    private static final String TAG = "ElvizaAdQuality";

    /**
     * With forceOptimization set, the overrides variant is called with two nulls and TRUE;
     * otherwise settings come from the property id alone.
     */
    private static Result<SettingsConfig, SdkError> createSettings(final String propertyId, boolean forceOptimization) {
        Result<SettingsConfig, SdkError> settingsResult;
        if (forceOptimization) {
            settingsResult = SettingsConfig.Companion.fromPropertyIdWithOverrides(propertyId, null, null, Boolean.TRUE);
        } else {
            settingsResult = SettingsConfig.Companion.fromPropertyId(propertyId);
        }
        return settingsResult;
    }


    public static void initialize(final String propertyId, boolean forceOptimization) {
        try {
            Result<SettingsConfig, SdkError> settings = createSettings(propertyId, forceOptimization);
            // This stays null unless creation succeeds, and ProtectionManager.initialize is still
            // called with that null value, leaving the outcome to the SDK.
            SettingsConfig settingsConfig = null;

            if (settings instanceof Result.Success) {
                Result.Success<?, ?> success = (Result.Success<?, ?>) settings;
                settingsConfig = (SettingsConfig) success.getValue();
                ChocolateLogger.w(TAG, String.format("Ad Quality settings success"));
            } else if (settings instanceof Result.Failure) {
                Result.Failure<?, ?> failure = (Result.Failure<?, ?>) settings;
                SdkError sdkError = (SdkError) failure.getError();
                // The %n in the format string appends a line separator to the logged description
                // and numeric code.
                ChocolateLogger.w(TAG, String.format("Failed to create Ad Quality Settings: %s %d%n", sdkError.getDescription(), Integer.valueOf(sdkError.getCode())));
            } else {
                ChocolateLogger.w(TAG, String.format("Failed to create Ad Quality Settings"));
            }

            ProtectionManager.initialize(settingsConfig, ElvizaAdQuality::onInitialized);
        } catch (Throwable e) {
            ChocolateLogger.e(TAG, "Ad Quality initialization failed: " + e);
        }
    }


    /**
     * Logs a success or a failure with its description and code; a result that is neither type is
     * passed over without logging.
     */
    private static void onInitialized(Result<ProtectionManager, ? extends SdkError> initializeResult) {
        try {
            if (initializeResult instanceof Result.Success) {
                ChocolateLogger.w(TAG, String.format("Successfully initialized Ad Quality SDK%n"));
            } else if (initializeResult instanceof Result.Failure) {
                Result.Failure<?, ?> failure = (Result.Failure<?, ?>) initializeResult;
                SdkError sdkError = (SdkError) failure.getError();
                ChocolateLogger.w(TAG, String.format("Failed to initialize Ad Quality SDK: %s %d%n", sdkError.getDescription(), Integer.valueOf(sdkError.getCode())));
            }
        } catch (Throwable e) {
            ChocolateLogger.e(TAG, "Ad Quality initialization failed in result: " + e);
        }
    }
}
