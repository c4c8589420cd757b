/*
 * Keeps web view trace settings in preference-backed properties built by the factory. Each
 * property has a key and a default that match the parser's defaults. Request and store limits are
 * stored as given and passed through limitApplier.applyLimit on every read. isTraceAllowed
 * combines the APM switches from ApmConfig, the stored feature flag and an in-memory override.
 * reset clears all six preferences but leaves the override untouched.
 */
package com.instabug.apm.webview.webview_trace.configuration

import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.util.ExecutorFactory

internal class WebViewTraceSettings(
    private val apmConfig: ApmConfig,
    private val limitApplier: ExecutorFactory,
    preferencePropertyFactory: PreferencePropertyFactory
) : WebViewTraceConfigurationProvider {

    private val featureEnabledPreference =
        preferencePropertyFactory.create("key_web_view_trace_feature_enabled", false)
    private val requestLimitPreference =
        preferencePropertyFactory.create("key_web_view_trace_request_limit", 200)
    private val storeLimitPreference =
        preferencePropertyFactory.create("key_web_view_trace_store_limit", 1000)
    private val maxCallbackThresholdPreference =
        preferencePropertyFactory.create("key_web_view_trace_max_callback_threshold", 2000)
    private val partialViewEnabledPreference =
        preferencePropertyFactory.create("key_web_view_trace_partial_feature_enabled", false)
    private val partialViewPercentagePreference =
        preferencePropertyFactory.create("key_web_view_trace_partial_view_percentage", 0.75f)
    /**
     * This is a plain field rather than a preference, so it starts true in each new instance and
     * reset never changes it.
     */
    override var isEnabledOverride = true

    /**
     * The setter stores the raw value, and each read returns the result of limitApplier.applyLimit
     * on the stored value.
     */
    override fun getRequestLimit() = limitApplier.applyLimit(_requestLimit)

    override fun setRequestLimit(requestLimit: Int) {
        _requestLimit = requestLimit
    }

    override fun setStoreLimit(storeLimit: Int) {
        _storeLimit = storeLimit
    }

    override fun getStoreLimit() = limitApplier.applyLimit(_storeLimit)

    override var maxCallbackThresholdMs: Int by maxCallbackThresholdPreference

    override var featureEnabled: Boolean by featureEnabledPreference
    override var partialViewEnabled: Boolean by partialViewEnabledPreference
    override var partialViewPercentage: Float by partialViewPercentagePreference

    /**
     * All four conditions must hold. For example, with APM and UI traces enabled and
     * featureEnabled true, setting isEnabledOverride to false still returns false.
     */
    override fun isTraceAllowed(): Boolean = apmConfig.isApmEnabled() && apmConfig.isUiTracesEnabled() &&
        featureEnabled && isEnabledOverride

    /**
     * These delegate to preference fields declared above them, which are already initialized when
     * the delegation is set up during construction.
     */
    private var _requestLimit: Int by requestLimitPreference
    private var _storeLimit: Int by storeLimitPreference

    /**
     * isEnabledOverride is not part of this reset.
     */
    override fun reset() {
        featureEnabledPreference.clear()
        requestLimitPreference.clear()
        storeLimitPreference.clear()
        maxCallbackThresholdPreference.clear()
        partialViewEnabledPreference.clear()
        partialViewPercentagePreference.clear()
    }
}
