package com.instabug.apm.networkinterception.configuration

/**
 * Whether the SDK strips keyword query parameters from its own domains' URLs, and which keywords.
 */
internal interface SanitizationConfiguration {
    fun setKeywordSanitizationEnabled(value: Boolean)

    fun getSanitizationKeywords(): Set<String>

    fun setSanitizationKeywords(keywords: Set<String>)

    fun resetSanitizationKeywords()

    fun enableAndResetSanitization()

    fun isSanitizationEnabled(): Boolean
}
