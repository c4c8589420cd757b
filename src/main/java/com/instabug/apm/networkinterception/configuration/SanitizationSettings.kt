/*
 * Stores two sanitization settings in preference-backed delegated properties: a
 * keyword-sanitization flag that defaults to true and a set of keywords. Sanitization counts as
 * enabled only when APM network interception is also enabled.
 */
package com.instabug.apm.networkinterception.configuration

import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.configuration.PreferencePropertyFactory

internal class SanitizationSettings(
    private val apmConfig: ApmConfig,
    preferencePropertyFactory: PreferencePropertyFactory
) : SanitizationConfiguration {

    private var keywordSanitizationFeatureEnabled by preferencePropertyFactory.create(
        "IS_KW_SANITIZATION_FEATURE_ENABLED",
        true
    )

    private var iBGSanitizationKeywords by preferencePropertyFactory.create(
        "SANITIZATION_KEYWORDS",
        c.a() as Set<String>
    )

    fun isKeywordSanitizationEnabled() = keywordSanitizationFeatureEnabled

    override fun setKeywordSanitizationEnabled(value: Boolean) {
        keywordSanitizationFeatureEnabled = value
    }

    override fun getSanitizationKeywords() = iBGSanitizationKeywords

    override fun setSanitizationKeywords(keywords: Set<String>) {
        iBGSanitizationKeywords = keywords
    }

    override fun resetSanitizationKeywords() {
        // Writes the same value the keyword property uses as its default, so reads afterwards
        // match a preference that was never set.
        setSanitizationKeywords(c.a() as Set<String>)
    }

    /**
     * Both writes always happen, but isSanitizationEnabled can still return false while network
     * interception is off.
     */
    override fun enableAndResetSanitization() {
        setKeywordSanitizationEnabled(true)
        resetSanitizationKeywords()
    }

    override fun isSanitizationEnabled() =
        apmConfig.isNetworkInterceptionEnabled() && isKeywordSanitizationEnabled()
}
