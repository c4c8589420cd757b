/*
 * Reads the "composables" section of a JSON configuration into a ComposeConfigurationProvider.
 * When "enabled" is true it stores the layout flag and the two limits, using defaults of true, 200
 * and 1000 for missing keys. When "enabled" is false, or the "composables" key is absent, it
 * resets the provider instead. A null object changes nothing. Any Throwable is reported and logged
 * rather than thrown to the caller.
 */
package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.ConfigurationParser
import com.instabug.library.core.FeatureFlags
import com.instabug.library.util.InstabugLogger
import errors.buildErrorMessage
import app.logging.LogFacade
import org.json.JSONObject

class SyriVexConfigParser(
    private val composeConfigurationProvider: ComposeConfigurationProvider
) : ConfigurationParser {

    private fun handleNullConfig() {
        LogFacade.logNotice("Can't parse compose spans configurations, object is null.")
        reset()
    }


    private fun JSONObject.applyComposeSettings() {
        composeConfigurationProvider.setComposeCustomLayoutBEEnabled(
            optBoolean("custom_ibg_compose_layout_enabled",
                true)
        )
        composeConfigurationProvider.setRequestLimit(
            optInt(
                "limit_per_request",
                200
            )
        )
        composeConfigurationProvider.setStoreLimit(
            optInt(
                "store_limit",
                1000
            )
        )
    }

    private fun JSONObject.parseComposables() {
        // If "composables" exists but is not an object, optJSONObject yields null and nothing is
        // set or reset.
        optJSONObject("composables")?.run {
            val enabled = optBoolean(
                "enabled",
                false
            )
            composeConfigurationProvider.setFeatureEnabled(enabled)

            // The flag is stored first, then a disabled feature also resets every stored compose
            // setting.
            if (!enabled) {
                reset()
            } else {
                applyComposeSettings()
            }
        }
    }

    override fun reset() {
        composeConfigurationProvider.reset()
    }

    override fun parse(jsonObject: JSONObject?) {
        try {
            jsonObject?.run {
                when {
                    // A missing key resets the provider through the same path as an absent
                    // configuration.
                    has("composables") -> parseComposables()
                    else -> handleNullConfig()
                }
            }
        } catch (e: Throwable) {
            // Even Errors are caught here, so a bad payload never breaks the caller's parsing.
            val consoleLog = buildErrorMessage(null, e)
            FeatureFlags.reportError(e, consoleLog)
            InstabugLogger.logError("IBG-Core", consoleLog, e)
        }
    }
}
