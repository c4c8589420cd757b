/*
 * Holds the compose span settings in preference-backed delegated properties. Three of them
 * (request limit, store limit and feature flag) come from the regular factory. The layout flag
 * comes from the read-once factory. The limit getters pass stored values through
 * limitApplier.applyLimit, so a caller may read something other than what was set.
 * isSyriVexEnabled turns on only when the APM feature, the stored flags and the in-memory
 * initialized flag are all true.
 */
package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.configuration.PreferencePropertyFactory
import com.instabug.library.util.ExecutorFactory

class SyriVexConfiguration(
    private val apmConfig: ApmConfig,
    private val limitApplier: ExecutorFactory,
    preferencePropertyFactory: PreferencePropertyFactory,
    readOncePreferencePropertyFactory: PreferencePropertyFactory

) : ComposeConfigurationProvider {

    /**
     * The defaults of 200 and 1000 match the parser's fallbacks for limit_per_request and
     * store_limit.
     */
    private val requestLimitPreference = preferencePropertyFactory.create(
        "key_compose_trace_request_limit",
        200
    )

    private val storeLimitPreference = preferencePropertyFactory.create(
        "key_compose_trace_store_limit",
        1000
    )

    private val featureEnabledPreference = preferencePropertyFactory.create(
        "key_compose_trace_feature_enabled",
        false
    )

    /**
     * Unlike the other three settings, this one is built by the second factory, so its writes and
     * clears go through that property type.
     */
    private val layoutBePreference = readOncePreferencePropertyFactory.create(
        "key_compose_layout_be_enabled",
        true
    )

    /**
     * Delegation with by means every read and write of these vars goes through the preference
     * property, not through a backing field.
     */
    private var _requestLimit: Int by requestLimitPreference
    private var _storeLimit: Int by storeLimitPreference
    private var featureEnabled: Boolean by featureEnabledPreference
    private var composeCustomLayoutBEEnabled: Boolean by layoutBePreference

    /**
     * Kept only in memory and starts as true. reset() leaves it unchanged.
     */
    private var isInitialized: Boolean = true


    override fun getRequestLimit(): Int {
        // The stored value is not returned as is but passed through applyLimit first.
        return limitApplier.applyLimit(_requestLimit)
    }

    override fun setRequestLimit(value: Int) {
        _requestLimit = value
    }

    override fun getStoreLimit(): Int {
        return limitApplier.applyLimit(_storeLimit)
    }

    override fun setStoreLimit(value: Int) {
        _storeLimit = value
    }

    override fun getFeatureEnabled2(): Boolean {
        return featureEnabled
    }

    override fun setFeatureEnabled(value: Boolean) {
        featureEnabled = value
    }

    override fun getComposeCustomLayoutBEEnabled2(): Boolean {
        return composeCustomLayoutBEEnabled
    }

    override fun setComposeCustomLayoutBEEnabled(value: Boolean) {
        composeCustomLayoutBEEnabled = value
    }

    fun isInitialized(): Boolean {
        return isInitialized
    }

    override fun setInitialized(initialized: Boolean) {
        isInitialized = initialized
    }

    /**
     * Resets all four preference-backed settings but not isInitialized.
     */
    override fun reset() {
        featureEnabledPreference.reset()
        layoutBePreference.reset()
        requestLimitPreference.reset()
        storeLimitPreference.reset()
    }


    override fun isSyriVexEnabled(): Boolean {
        // && short-circuits, so once the APM check fails none of the stored preferences is read.
        return apmConfig.isApmFeatureEnabled() && getFeatureEnabled2() && isInitialized() && getComposeCustomLayoutBEEnabled2()
    }

}
