package com.instabug.apm.networkinterception.sanitization

import recording.RecorderFactory
import com.instabug.apm.model.NetworkLog
import com.instabug.apm.networkinterception.configuration.SanitizationConfiguration
import network.DomainConfig
import pipeline.ValueProcessor

/**
 * Creates a [UrlSanitizer] for the SDK's own domains when sanitization is enabled.
 *
 * The created sanitizer removes the configured query parameters from URLs that belong to the SDK's domains.
 *
 * @param configuration The configuration that specifies whether data sanitization is enabled and other settings.
 */
internal class InstabugSanitizerFactory(
    private val configuration: SanitizationConfiguration?,
    private val domainProvider: DomainConfig
) : RecorderFactory {

    /**
     * Null when configuration is absent or sanitization is off; domains and keywords are read at
     * creation, so later changes need another create call.
     */
    override fun create(): ValueProcessor<NetworkLog>? = configuration?.run {
        if (isSanitizationEnabled()) {
            UrlSanitizer(
                setOf(
                    domainProvider.getApiDomain(),
                    domainProvider.getApmDomain()
                ),
                getSanitizationKeywords()
            )
        } else null
    }
}
