/*
 * Holds per-session replay monitoring counters, drop counts, a storage-violation flag and error
 * strings, and converts them to and from a JSONObject. toJson and Deserializer.fromJson share the
 * private key constants, so a round trip restores every field. Both return null instead of
 * throwing when conversion fails.
 */
package com.instabug.library.sessionreplay.monitoring

import app.fileops.Cacheable
import json.toStringSet
import org.json.JSONArray
import org.json.JSONObject

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * mutable counters and the errors set; counters start at zero and the flag at false.
 */
internal data class SRAnalytics(
    val sessionId: String,
    var ibgLogsCount: Long = 0L,
    var networkLogsCount: Long = 0L,
    var userStepsCount: Long = 0L,
    var screenshotsMetadataCount: Long = 0L,
    var screenshotsCount: Long = 0L,
    var samplingDrops: Long = 0L,
    var sessionStorageViolationDrops: Long = 0L,
    var screenshotsStorageViolationDrops: Long = 0L,
    var aggregateStorageViolation: Boolean = false,
    val errors: MutableSet<String> = mutableSetOf()
) : Cacheable {

    /**
     * toJson and fromJson must use the same constant for a field, or that field falls back to its
     * default on read.
     */
    companion object {
        private const val KEY_SESSION_ID = "session_id"
        private const val KEY_IBG_LOGS_COUNT = "ibg_logs_count"
        private const val KEY_NETWORK_LOGS_COUNT = "network_logs_count"
        private const val KEY_USER_STEP_COUNT = "user_steps_count"
        private const val KEY_SCREENSHOTS_META_COUNT = "screenshots_metadata_count"
        private const val KEY_SCREENSHOTS_COUNT = "screenshots_count"
        private const val KEY_SAMPLING_DROPS = "sampling_drops"
        private const val KEY_SESSION_SIZE_DROPS = "session_storage_violation_drops"
        private const val KEY_SCREENSHOT_SIZE_DROPS = "screenshots_storage_violation_drops"
        private const val KEY_AGGREGATE_SIZE_DROP = "aggregate_storage_violation"
        private const val KEY_ERRORS = "errors"
    }

    /**
     * Any exception thrown while building the object is caught by runCatching and turned into a
     * null result.
     */
    override fun toJson(): JSONObject? = runCatching {
        JSONObject().apply {
            put(KEY_SESSION_ID, sessionId)
            put(KEY_IBG_LOGS_COUNT, ibgLogsCount)
            put(KEY_NETWORK_LOGS_COUNT, networkLogsCount)
            put(KEY_USER_STEP_COUNT, userStepsCount)
            put(KEY_SCREENSHOTS_META_COUNT, screenshotsMetadataCount)
            put(KEY_SCREENSHOTS_COUNT, screenshotsCount)
            put(KEY_SAMPLING_DROPS, samplingDrops)
            put(KEY_SESSION_SIZE_DROPS, sessionStorageViolationDrops)
            put(KEY_SCREENSHOT_SIZE_DROPS, screenshotsStorageViolationDrops)
            put(KEY_AGGREGATE_SIZE_DROP, aggregateStorageViolation)
            // errors is written as a JSON array, and because it is a set it holds no duplicates.
            put(KEY_ERRORS, JSONArray(errors))
        }
    }.getOrNull()

    object Deserializer {

        fun fromJson(json: JSONObject): SRAnalytics? = runCatching {
            // A record without a session_id key yields null, since sessionId has no default.
            if (!json.has(KEY_SESSION_ID)) {
                null
            } else {
                SRAnalytics(
                    sessionId = json.optString(KEY_SESSION_ID)
                ).apply {
                    // Each counter is overwritten only when its key is present, so an absent key
                    // keeps 0; optLong also yields 0 for a value it cannot read as a number, such
                    // as "abc".
                    if (json.has(KEY_IBG_LOGS_COUNT)) {
                        ibgLogsCount = json.optLong(KEY_IBG_LOGS_COUNT)
                    }

                    if (json.has(KEY_NETWORK_LOGS_COUNT)) {
                        networkLogsCount = json.optLong(KEY_NETWORK_LOGS_COUNT)
                    }

                    if (json.has(KEY_USER_STEP_COUNT)) {
                        userStepsCount = json.optLong(KEY_USER_STEP_COUNT)
                    }

                    if (json.has(KEY_SCREENSHOTS_META_COUNT)) {
                        screenshotsMetadataCount = json.optLong(KEY_SCREENSHOTS_META_COUNT)
                    }

                    if (json.has(KEY_SCREENSHOTS_COUNT)) {
                        screenshotsCount = json.optLong(KEY_SCREENSHOTS_COUNT)
                    }

                    if (json.has(KEY_SAMPLING_DROPS)) {
                        samplingDrops = json.optLong(KEY_SAMPLING_DROPS)
                    }

                    if (json.has(KEY_SESSION_SIZE_DROPS)) {
                        sessionStorageViolationDrops = json.optLong(KEY_SESSION_SIZE_DROPS)
                    }

                    if (json.has(KEY_SCREENSHOT_SIZE_DROPS)) {
                        screenshotsStorageViolationDrops = json.optLong(KEY_SCREENSHOT_SIZE_DROPS)
                    }

                    if (json.has(KEY_AGGREGATE_SIZE_DROP)) {
                        aggregateStorageViolation = json.optBoolean(KEY_AGGREGATE_SIZE_DROP)
                    }

                    // Parsed strings are added to the initially empty set, so repeats collapse; a
                    // missing or non-array errors value leaves the set empty.
                    json.optJSONArray(KEY_ERRORS)?.toStringSet()?.let { parsedErrors ->
                        errors.addAll(parsedErrors)
                    }
                }
            }
        }.getOrNull()
    }
}
