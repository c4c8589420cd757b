/*
 * Maps SRAnalytics to a compact JSONObject with short keys holding the raw counters, a summed
 * total, the error strings and an optional list of drop-reason labels. The label list depends on
 * which drop counters are positive and on the aggregate flag.
 */
package com.instabug.library.sessionreplay.monitoring

import mapping.NetworkLogMapper
import org.json.JSONArray
import org.json.JSONObject

internal class SrAnalyticsJsonConverter : NetworkLogMapper {

    companion object {
        const val KEY_DROPS = "dd"
        const val KEY_DROPS_SAMPLING = "Sampling"
        const val KEY_DROPS_SESSION_SIZE = "SessionSize"
        const val KEY_DROPS_AGGREGATE_SIZE = "DiskSize"
        const val KEY_DROPS_SCREENSHOTS_SIZE = "ScreenshotsSize"
        const val KEY_IBG_LOGS = "il"
        const val KEY_NETWORK_LOGS = "nl"
        const val KEY_USER_STEPS = "ul"
        const val KEY_SCREENSHOT_META = "sml"
        const val KEY_SCREENSHOTS_ON_DISK = "st"
        const val KEY_SUCCESSFUL_UPLOADS = "t"
        const val KEY_SAMPLING_DROPS = "s"
        const val KEY_SESSION_SIZE_DROPS = "ss"
        const val KEY_SCREENSHOTS_SIZE_DROPS = "sss"
        const val KEY_ERRORS = "e"
    }

    /**
     * Labels follow the order of the checks; for example, samplingDrops = 2 and
     * aggregateStorageViolation = true, with zero elsewhere, give ["Sampling", "DiskSize"].
     */
    private fun collectSizeLabels(analytics: SRAnalytics): JSONArray =
        JSONArray().apply {
            if (analytics.samplingDrops > 0) {
                put(KEY_DROPS_SAMPLING)
            }
            if (analytics.sessionStorageViolationDrops > 0) {
                put(KEY_DROPS_SESSION_SIZE)
            }
            // The aggregate violation is a flag with no counter key of its own, so this label is
            // its only trace in the output.
            if (analytics.aggregateStorageViolation) {
                put(KEY_DROPS_AGGREGATE_SIZE)
            }
            if (analytics.screenshotsStorageViolationDrops > 0) {
                put(KEY_DROPS_SCREENSHOTS_SIZE)
            }
        }

    override fun toJson(from: SRAnalytics): JSONObject =
        JSONObject().apply {
            val sizeLabels = collectSizeLabels(from)
            // When no label applies, the dd key is left out entirely instead of being written as
            // an empty array.
            if (sizeLabels.length() > 0) {
                put(KEY_DROPS, sizeLabels)
            }
            put(KEY_IBG_LOGS, from.ibgLogsCount)
            put(KEY_NETWORK_LOGS, from.networkLogsCount)
            put(KEY_USER_STEPS, from.userStepsCount)
            put(KEY_SCREENSHOT_META, from.screenshotsMetadataCount)
            // Sums the four log counters but not screenshotsCount; for example, 3 + 2 + 1 + 4
            // gives 10. The Long addition wraps on overflow.
            put(KEY_SUCCESSFUL_UPLOADS, from.ibgLogsCount + from.networkLogsCount + from.userStepsCount + from.screenshotsMetadataCount)
            put(KEY_SCREENSHOTS_ON_DISK, from.screenshotsCount)
            put(KEY_SAMPLING_DROPS, from.samplingDrops)
            put(KEY_SESSION_SIZE_DROPS, from.sessionStorageViolationDrops)
            put(KEY_SCREENSHOTS_SIZE_DROPS, from.screenshotsStorageViolationDrops)
            put(KEY_ERRORS, JSONArray(from.errors))
        }
}
