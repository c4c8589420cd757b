/*
 * Writes APM messages to Android's Log under the tag IBG-APM, filtered by the log level that
 * ApmConfig reports, and passes some messages on to InstabugSDKLogger. Each gated method calls
 * isLevelEnabled with a fixed rank: 1 error, 2 warning, 3 info, 4 debug and 5 verbose. The paired
 * AndPrint and AndReport methods also call printLog or reportThrowable, and those two run whatever
 * the level.
 */
package com.instabug.apm.logger.internal;

import android.util.Log;

import com.instabug.apm.configuration.ApmConfig;
import com.instabug.library.util.InstabugSDKLogger;

public class ApmLogger {

    /**
     * Read on every check rather than cached, so a level change in the config applies to the next
     * message.
     */
    private final ApmConfig configuration;
    private static final String TAG = "IBG-APM";

    public ApmLogger(ApmConfig configuration) {
        this.configuration = configuration;
    }

    public void logDebug(String message) {
        // Level check only; nothing is written at this level
        isLevelEnabled(4);
    }

    public void logError(String message, Throwable e) {
        if (isLevelEnabled(1)) {
            Log.e(TAG, message, e);
        }
    }

    /**
     * A configured level of 0 turns all gated output off; otherwise every rank up to the
     * configured level passes. With level 3, error (1), warning (2) and info (3) pass, while debug
     * (4) and verbose (5) fail.
     */
    boolean isLevelEnabled(int logLevel) {
        int level = configuration.getLogLevel();
        return level != 0 && logLevel <= level;
    }

    public void logErrorMessage(String message) {
        if (isLevelEnabled(1)) {
            Log.e(TAG, message);
        }
    }

    /**
     * e must not be null, since its toString is appended to the text; the combined text goes to
     * both Log.e and printLog.
     */
    public void logErrorWithDetails(String message, Throwable e) {
        logErrorMessage(message + ". " + e.toString());
        printLog(message + ". " + e.toString());
    }

    public void logInfo(String message) {
        if (isLevelEnabled(3)) {
            Log.i(TAG, message);
        }
    }

    public void reportThrowable(String message, Throwable throwable) {
        InstabugSDKLogger.e(TAG, message, throwable);
    }

    public void logDebugAndPrint(String message) {
        logDebug(message);
        printLog(message);
    }

    public void logErrorAndReport(String message, Throwable e) {
        logError(message, e);
        reportThrowable(message, e);
    }

    public void logErrorAndPrint(String message) {
        logErrorMessage(message);
        printLog(message);
    }

    public void logInfoAndPrint(String message) {
        logInfo(message);
        printLog(message);
    }

    public void printLog(String message) {
        InstabugSDKLogger.p(TAG, message);
    }

    public void logVerboseAndPrint(String message) {
        logVerbose(message);
        printLog(message);
    }

    public void logWarningAndPrint(String message) {
        logWarning(message);
        printLog(message);
    }

    public void logVerbose(String message) {
        // Level check only; nothing is written at this level
        isLevelEnabled(5);
    }

    public void logWarning(String message) {
        if (isLevelEnabled(2)) {
            Log.w(TAG, message);
        }
    }
}
