/*
 * Reads the session replay configuration switches once, together with a separately supplied
 * monitoring switch, and reports each switched-off one as a fixed string code. Because the values
 * are read only at construction, later configuration changes need a new instance.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations

internal class SessionReplayFeatureFlags(
    configurations: SessionReplayConfigurations,
    private val monitoringEnabled: Boolean
) {
    /**
     * Each configurations call happens once here; the getter below only reads these stored values.
     */
    private val logsEnabled = configurations.isLogsEnabled()
    private val wireframesEnabled = configurations.isWireframesEnabled()
    private val screenshotsEnabled = configurations.isScreenshotsEnabled()
    private val networkLogsEnabled = configurations.isNetworkLogsEnabled()
    private val userStepsEnabled = configurations.isUserStepsEnabled()
    private val crashLogsEnabled = configurations.isCrashLogsEnabled()
    private val storageEnabled = configurations.isStorageEnabled()
    private val uploadEnabled = configurations.isUploadEnabled()
    private val aggregateEnabled = configurations.isAggregateEnabled()

    // A code is reported for every flag that is switched off.
    val disabledFeatureCodes: Set<String>
        get() = buildSet {
            // With monitoring and upload off and everything else on, the set is {"501", "542"};
            // with everything on it is empty. Each access builds a new set.
            if (!monitoringEnabled) {
                add("501")
            }
            if (!logsEnabled) {
                add("511")
            }
            if (!wireframesEnabled) {
                add("512")
            }
            if (!screenshotsEnabled) {
                add("521")
            }
            if (!networkLogsEnabled) {
                add("522")
            }
            if (!userStepsEnabled) {
                add("531")
            }
            if (!crashLogsEnabled) {
                add("532")
            }
            if (!storageEnabled) {
                add("541")
            }
            if (!uploadEnabled) {
                add("542")
            }
            if (!aggregateEnabled) {
                add("543")
            }
        }
}
