/*
 * Reads the "ui" then "webviews" object from a configuration JSON and writes its values into the
 * web view trace configuration provider. A missing object leads to reset, and a false or absent
 * "enabled" flag is stored and then followed by reset. When the flag is true, each limit is
 * written, with a fixed default for any absent key. Any throwable raised while applying the values
 * is reported through CoreServices and logged, not rethrown to the caller.
 */
package com.instabug.apm.webview.webview_trace.configuration

import com.instabug.apm.configuration.ConfigurationParser
import com.instabug.library.core.CoreServices
import com.instabug.library.util.SdkLogger
import errors.buildErrorMessage
import logging.logNotice
import org.json.JSONObject

internal class WebViewTraceConfigurationParser(
    private val configurationProvider: WebViewTraceConfigurationProvider
) : ConfigurationParser {

    override fun parse(json: JSONObject?) {
        // Safe calls make a null json, a missing "ui" object and a missing "webviews" object all
        // take the same null path to reset.
        val webViewsObject = json?.optJSONObject("ui")?.optJSONObject("webviews")
        if (webViewsObject == null) {
            handleNullConfig()
        } else {
            try {
                applyWebViewConfig(webViewsObject)
            } catch (t: Throwable) {
                val message = buildErrorMessage(null, t)
                CoreServices.reportError(t, message)
                SdkLogger.error("IBG-Core", message, t)
            }
        }
    }

    private fun handleNullConfig() {
        "Can't parse WebViews configurations, object is null.".logNotice()
        reset()
    }

    override fun reset() {
        configurationProvider.reset()
    }

    private fun applyWebViewConfig(webViewObject: JSONObject) {
        val enabled = webViewObject.optBoolean("enabled", false)
        // The flag is written before branching, so a disabled config stores false and then also
        // triggers reset.
        configurationProvider.featureEnabled = enabled
        if (enabled) {
            applyLimits(webViewObject)
        } else {
            reset()
        }
    }

    private fun applyLimits(webViewObject: JSONObject) {
        webViewObject.run {
            configurationProvider.setRequestLimit(
                optInt("limit_per_request", 200)
            )
            configurationProvider.setStoreLimit(
                optInt("store_limit", 1000)
            )
            configurationProvider.maxCallbackThresholdMs =
                optInt("max_callback_threshold_ms", 2000)
            configurationProvider.partialViewEnabled =
                optBoolean("partial_enabled", false)
            // The JSON value is read as a double and narrowed to Float, for example 0.75 becomes
            // 0.75f.
            configurationProvider.partialViewPercentage =
                optDouble("partial_percentage", 0.75).toFloat()
        }
    }
}
