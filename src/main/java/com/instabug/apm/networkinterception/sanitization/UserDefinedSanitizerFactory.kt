/*
 * Wraps the listener held by the network interception repository in a NetworkLogSanitizer, or
 * yields null.
 */
package com.instabug.apm.networkinterception.sanitization

import app.mapper.NetworkLogMapper
import app.networklog.snapshot.NetworkLogSnapshot
import recording.RecorderFactory
import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.logger.internal.ApmLogger
import com.instabug.apm.model.NetworkLog
import repository.NetworkInterceptionRepository
import pipeline.ValueProcessor

internal class UserDefinedSanitizerFactory(
    private val mapper: NetworkLogMapper<NetworkLog, NetworkLogSnapshot>?,
    private val apmConfigurationProvider: ApmConfig,
    private val networkInterceptionRepo: NetworkInterceptionRepository,
    private val logger: ApmLogger
) : RecorderFactory {

    /**
     * Returns null when no listener is registered, when isNetworkLogEnabled() is false, or when
     * the mapper is null. The config check runs only after a listener is found.
     */
    override fun create(): ValueProcessor<NetworkLog>? = networkInterceptionRepo.networkLogListener
        ?.takeIf { apmConfigurationProvider.isNetworkLogEnabled() }
        ?.let { listener ->
            mapper?.let { NetworkLogSanitizer(listener, it, logger) }
        }
}
