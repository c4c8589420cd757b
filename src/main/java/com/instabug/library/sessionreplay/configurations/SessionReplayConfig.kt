/*
 * Holds session replay settings of two kinds. "Available" values come from server JSON in
 * updateConfig and live in delegated corePreference properties. "Enabled" switches are plain
 * in-memory fields defaulting to true and set by callers or applyModes. Most derived checks AND
 * the two kinds together; for example, isSrSyncable needs both srAvailable and srEnabled. Log
 * limits are read from the top level of the JSON, then the rest from its session_replay object.
 */
package com.instabug.library.sessionreplay.configurations

import app.json.buildErrorMessage
import com.instabug.library.core.FeatureFlags
import com.instabug.library.internal.servicelocator.ServiceLocator
import com.instabug.library.sessionreplay.SessionReplayDefaults
import com.instabug.library.util.InstabugLogger
import org.json.JSONObject

internal class SessionReplayConfig : SessionReplayConfigs {
    /**
     * Plain fields like this one are reset to true in every new instance, unlike the delegated
     * fields whose reads and writes go through ServiceLocator.corePreference.
     */
    private var syncEnabled: Boolean = true
    private var srSyncInterval: Int by ServiceLocator.corePreference(
        SessionReplayDefaults.srSyncIntervalPref()
    )
    private var crossSessionEnabled: Boolean = true
    private var networkLogsEnabled: Boolean = true
    private var ibgLogsEnabled: Boolean = true
    private var userStepsEnabled: Boolean = true
    private var screenshotsEnabled: Boolean = true

    /**
     * This is the caller-side half of isSrSyncable; setSrEnabled flips it without touching the
     * server-provided srAvailable.
     */
    private var srEnabled: Boolean = true

    /**
     * This is the server-side half of isSrSyncable, taken from session_replay.enabled, and it is
     * false when that key is missing.
     */
    private var srAvailable: Boolean by ServiceLocator.corePreference(
        SessionReplayDefaults.srAvailablePref()
    )
    private var networkLogLimit: Int by ServiceLocator.corePreference(
        SessionReplayDefaults.networkLogLimitPref()
    )
    private var ibgLogsLimit: Int by ServiceLocator.corePreference(
        SessionReplayDefaults.ibgLogsLimitPref()
    )
    private var networkLogsAvailable: Boolean by ServiceLocator.corePreference(
        SessionReplayDefaults.networkLogsAvailablePref()
    )
    private var ibgLogsAvailable: Boolean by ServiceLocator.corePreference(
        SessionReplayDefaults.ibgLogsAvailablePref()
    )
    private var userStepsAvailable: Boolean by ServiceLocator.corePreference(
        SessionReplayDefaults.userStepsAvailablePref()
    )
    private var screenshotsAvailable: Boolean by ServiceLocator.corePreference(
        SessionReplayDefaults.screenshotsAvailablePref()
    )
    private var screenshotsCompressionQuality: Float by ServiceLocator.corePreference(
        SessionReplayDefaults.screenshotsCompressionQualityPref()
    )
    private var sessionSizeEnabled: Boolean = true

    // Sizes are kept in MB, as the remote config provides them.
    private var maxSDKSize: Float by ServiceLocator.corePreference(
        SessionReplayDefaults.maxSdkSizePref()
    )
    private var maxLogs: Int by ServiceLocator.corePreference(
        SessionReplayDefaults.maxLogsPref()
    )
    private var samplingRate: Int by ServiceLocator.corePreference(
        SessionReplayDefaults.samplingRatePref()
    )
    private var maxSessionSize: Float by ServiceLocator.corePreference(
        defaultValue = SessionReplayDefaults.maxSessionSizePref()
    )
    private var maxScreenshotsSizePerSession: Float by ServiceLocator.corePreference(
        defaultValue = SessionReplayDefaults.maxSessionScreenshotsSizePref()
    )
    private var lastSyncTime: Long by ServiceLocator.corePreference(
        SessionReplayDefaults.lastSyncTimePref()
    )
    private var isMonitoringAvailable: Boolean by ServiceLocator.corePreference(
        SessionReplayDefaults.monitoringPref()
    )
    private var dependOnSessionV3: Boolean by ServiceLocator.corePreference(
        SessionReplayDefaults.dependOnSessionV3Pref()
    )
    /**
     * It holds the literal "broken_link" when the config had no url; getInternalSessionLink turns
     * that marker into null.
     */
    private var internalSessionLinkPrefix: String by ServiceLocator.corePreference(
        SessionReplayDefaults.internalSessionLinkPrefixPref()
    )

    override fun getConfigVersion() = 3

    override fun isSyncEnabled() = syncEnabled

    override fun isSessionSizeAllowed(): Boolean = sessionSizeEnabled

    /**
     * Example: srAvailable true and srEnabled true, but applyModes saw mode 0, so
     * crossSessionEnabled is false and this returns false.
     */
    override fun isCrossSessionSyncable(): Boolean {
        return isSrSyncable() && crossSessionEnabled
    }

    /**
     * Besides replay being syncable, network logs also require screenshots to be available, so a
     * config with screenshots false blocks network log sync too.
     */
    override fun isNetworkLogsSyncable(): Boolean {
        return isSrSyncable() && isScreenshotsAvailable() && networkLogsEnabled
    }

    override fun isUserStepsEnabled() = userStepsEnabled

    override fun isIbgLogsEnabled() = ibgLogsEnabled

    /**
     * This only checks the two IBG log flags; whether a link was configured is decided separately
     * by getInternalSessionLink.
     */
    override fun isInternalSessionLinkEnabled(): Boolean {
        return isIbgLogsAvailable() && isIbgLogsEnabled()
    }

    /**
     * It mixes a server-side flag (user steps available) with a caller-side one (screenshots
     * enabled).
     */
    override fun isSessionSyncAllowed(): Boolean {
        return isUserStepsAvailable() && isScreenshotsEnabled()
    }

    fun getNetworkLogLimit() = networkLogLimit

    /**
     * The match is on exact strings. For example, "IBG_LOG" returns the stored
     * instabug_log_char_limit (500 when the key was absent), and any other type is unlimited.
     */
    override fun getLogLimit(logType: String): Int {
        return when (logType) {
            "IBG_LOG" -> ibgLogsLimit
            "NETWORK_LOG" -> networkLogLimit
            else -> Int.MAX_VALUE // no limit for other log types
        }
    }

    fun getIbgLogsLimit() = ibgLogsLimit

    override fun isSrSyncable() = isSrAvailable() && srEnabled

    override fun isSrAvailable() = srAvailable

    override fun isNetworkLogsEnabledAndAvailable(): Boolean {
        return isNetworkLogsAvailable() && networkLogsEnabled
    }

    override fun isMonitoringMetadataEnabled() = isMonitoringAvailable

    override fun isDependOnSessionV3() = dependOnSessionV3

    /**
     * The marker is exactly what parseSessionReplay stores for a missing url, so callers get null
     * instead of that placeholder.
     */
    override fun getInternalSessionLink(): String? {
        return internalSessionLinkPrefix.takeIf {
            it != "broken_link"
        }
    }

    /**
     * Only key 4 is read, and a missing key changes nothing. Mode 0 or below turns all four
     * switches off. Mode 1 turns on session size and cross-session but leaves sync and network
     * logs off. Mode 2 or above turns all four on.
     */
    override fun applyModes(modesMap: MutableMap<Int, Int>) {
        modesMap[4]?.let { mode ->
            setSessionSizeEnabled(mode > 0)
            setCrossSessionEnabled(mode > 0)
            setSyncEnabled(mode > 1)
            setNetworkLogsEnabled(mode > 1)
        }
    }

    /**
     * This returns the last stored sync_interval_min value, which is 360 when the key was absent.
     */
    override fun getSyncInterval() = srSyncInterval

    fun setSyncEnabled(enabled: Boolean) {
        this.syncEnabled = enabled
    }

    override fun getLastSyncTime() = lastSyncTime

    /**
     * This writes through the delegated store rather than an instance field, unlike the plain
     * enabled setters.
     */
    override fun setLastSyncTime(time: Long) {
        this.lastSyncTime = time
    }

    override fun setCrossSessionEnabled(enabled: Boolean) {
        this.crossSessionEnabled = enabled
    }

    /**
     * It is exposed as a property rather than a function, and isSessionSyncAllowed reads it in
     * that form.
     */
    override val isScreenshotsEnabled: Boolean
        get() = screenshotsEnabled

    override val isScreenshotsAvailable: Boolean
        get() = screenshotsAvailable

    override fun isNetworkLogsAvailable() = networkLogsAvailable

    override fun isIbgLogsAvailable() = ibgLogsAvailable

    override fun isUserStepsAvailable() = userStepsAvailable

    override fun getMaxSdkSize() = maxSDKSize

    override fun setSrEnabled(srEnabled: Boolean) {
        this.srEnabled = srEnabled
    }

    override fun setNetworkLogsEnabled(enabled: Boolean) {
        this.networkLogsEnabled = enabled
    }

    override fun setIbgLogsEnabled(enabled: Boolean) {
        this.ibgLogsEnabled = enabled
    }

    override fun setUserStepsEnabled(enabled: Boolean) {
        this.userStepsEnabled = enabled
    }

    override fun setScreenshotsEnabled(enabled: Boolean) {
        this.screenshotsEnabled = enabled
    }

    fun setSessionSizeEnabled(enabled: Boolean) {
        this.sessionSizeEnabled = enabled
    }
    /**
     * A missing key falls back to 10240 or 500 and overwrites any earlier limit. It returns the
     * same object so updateConfig can chain it into parseSessionReplay.
     */
    private fun parseLogLimits(parentConfigJSON: JSONObject): JSONObject {
        setNetworkLogLimit(
            parentConfigJSON.optInt(
                "network_log_char_limit",
                10240
            )
        )
        setIbgLogsLimit(
            parentConfigJSON.optInt(
                "instabug_log_char_limit",
                500
            )
        )
        return parentConfigJSON
    }

    /**
     * When session_replay is absent, no setter here runs and every value it covers keeps its
     * previous stored value. The top-level log limits were still updated before this call.
     */
    private fun parseSessionReplay(parentConfigJSON: JSONObject): JSONObject? {
        return parentConfigJSON.optJSONObject("session_replay")?.apply {
            // Replay availability defaults to false when the key is missing, while the per-feature
            // availability flags below default to true.
            setSrAvailable(optBoolean("enabled", false))
            setSyncInterval(
                optInt(
                    "sync_interval_min",
                    360
                )
            )
            setNetworkLogsAvailable(optBoolean("network", true))
            setUserStepsAvailable(optBoolean("user_steps", true))
            setScreenshotsAvailable(optBoolean("screenshots", true))
            // optDouble reads the value as a Double, so it is narrowed to Float; a missing key
            // gives 0.25.
            setScreenshotsCompressionQuality(
                optDouble(
                    "screenshots_compression",
                    0.25
                ).toFloat()
            )
            setIbgLogsAvailable(optBoolean("instabug_log", true))
            // The size keys are in MB: 50 for the SDK, and below 15 per session and 2 for
            // screenshots per session.
            setMaxSdkSize(
                optDouble(
                    "max_sdk_mb",
                    50.0
                ).toFloat()
            )
            setMaxLogs(optInt("max_logs", 500))
            setSamplingRate(
                optInt(
                    "sampling_rate",
                    30
                )
            )
            setMaxSessionSize(
                optDouble(
                    "max_session_mb",
                    15.0
                ).toFloat()
            )
            setMaxSessionScreenshotsSize(
                optDouble(
                    "max_session_screenshots_mb",
                    2.0
                ).toFloat()
            )
            setDependOnSessionV3(optBoolean("depend_sync_v3", true))
            setMonitoringEnabled(optBoolean("monitoring_metadata_enabled", true))

            // A missing url becomes the "broken_link" marker that getInternalSessionLink filters
            // out.
            val sessionLinkPrefix = optString("url", "broken_link")

            setInternalSessionLinkPrefix(sessionLinkPrefix)
        }
    }

    private fun setSrAvailable(srAvailable: Boolean) {
        this.srAvailable = srAvailable
    }

    private fun setSyncInterval(syncInterval: Int) {
        this.srSyncInterval = syncInterval
    }

    private fun setNetworkLogsAvailable(networkLogsAvailable: Boolean) {
        this.networkLogsAvailable = networkLogsAvailable
    }

    private fun setIbgLogsAvailable(ibgLogsAvailable: Boolean) {
        this.ibgLogsAvailable = ibgLogsAvailable
    }

    private fun setUserStepsAvailable(userStepsAvailable: Boolean) {
        this.userStepsAvailable = userStepsAvailable
    }

    private fun setScreenshotsAvailable(screenshotsAvailable: Boolean) {
        this.screenshotsAvailable = screenshotsAvailable
    }

    private fun setScreenshotsCompressionQuality(screenshotsCompressionQuality: Float) {
        this.screenshotsCompressionQuality = screenshotsCompressionQuality
    }

    private fun setMaxSdkSize(maxSdkSize: Float) {
        this.maxSDKSize = maxSdkSize
    }

    private fun setMaxLogs(maxLogs: Int) {
        this.maxLogs = maxLogs
    }

    private fun setSamplingRate(samplingRate: Int) {
        this.samplingRate = samplingRate
    }

    /**
     * This is the stored sampling_rate, 30 when the key was absent.
     */
    override fun getSamplingRate() = samplingRate

    override fun getMaxLogs() = maxLogs

    override fun getMaxSessionSize() = maxSessionSize

    private fun setMaxSessionSize(maxSessionSize: Float) {
        this.maxSessionSize = maxSessionSize
    }

    override fun getMaxSessionScreenshotsSize() = maxScreenshotsSizePerSession

    private fun setMaxSessionScreenshotsSize(maxSessionScreenshotsSize: Float) {
        this.maxScreenshotsSizePerSession = maxSessionScreenshotsSize
    }

    override fun getScreenshotsCompressionQuality() = screenshotsCompressionQuality

    private fun setNetworkLogLimit(networkLogLimit: Int) {
        this.networkLogLimit = networkLogLimit
    }

    private fun setIbgLogsLimit(ibgLogsLimit: Int) {
        this.ibgLogsLimit = ibgLogsLimit
    }

    private fun setInternalSessionLinkPrefix(internalSessionLinkPrefix: String) {
        this.internalSessionLinkPrefix = internalSessionLinkPrefix
    }

    fun setDependOnSessionV3(dependOnSessionV3: Boolean) {
        this.dependOnSessionV3 = dependOnSessionV3
    }

    fun setMonitoringEnabled(enabled: Boolean) {
        this.isMonitoringAvailable = enabled
    }

    /**
     * A malformed string makes the JSONObject constructor throw before any setter runs. A failure
     * inside parsing leaves the values written before it in place. Either way the error is
     * reported through FeatureFlags and logged rather than rethrown.
     */
    override fun updateConfig(newConfig: String) {
        runCatching {
            // Log limits are parsed first, so they update even when session_replay is missing or
            // its parsing fails.
            parseSessionReplay(parseLogLimits(JSONObject(newConfig)))
        }.onFailure { throwable ->
                val message = "Something Went Wrong While Handling Session Replay Configurations Change".buildErrorMessage(throwable)
                FeatureFlags.reportError(throwable, message)
                InstabugLogger.logError(
                    "IBG-Core",
                    message,
                    throwable
                )
            }
    }
}
