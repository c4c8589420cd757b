package com.instabug.apm.networkinterception.sanitization

import android.net.Uri
import com.instabug.apm.model.NetworkLog
import com.instabug.library.diagnostics.IBGDiagnostics
import pipeline.ValueProcessor

/**
 * A processor that will sanitize URLs [NetworkLog.url] that belong to the SDK's domains.
 *
 * @param instabugDomains A set of InstabugDomains to be sanitized.
 * @param sanitizationQueries A list of query parameters to be removed from the URL if a match is found.
 */
internal class UrlSanitizer(
    private val instabugDomains: Set<String>,
    private val sanitizationQueries: Set<String>
) :
    ValueProcessor<NetworkLog> {

    /**
     * Case-insensitive suffix match on the host, so subdomains match; a URL with no host fails
     * here and the catch in process leaves it unchanged.
     */
    private fun isInstabugDomain(uri: Uri) = instabugDomains.any { uri.host.endsWith(it, true) }

    /**
     * Keyword matching ignores case, e.g. "?token=a&page=2" with keyword "TOKEN" becomes
     * "?page=2"; repeated parameters keep only their first value.
     */
    private fun sanitizeUri(uri: Uri) = uri.buildUpon().clearQuery().apply {
        val lowercaseQueries = sanitizationQueries.map { it.lowercase() }
        uri.queryParameterNames
            .asSequence()
            .filterNot { queryParam ->
                lowercaseQueries.contains(queryParam.lowercase())
            }
            .forEach { queryParam ->
                appendQueryParameter(queryParam, uri.getQueryParameter(queryParam))
            }
    }.build()

    /**
     * Mutates and returns the same log; on failure the url stays as it was and the error is
     * reported.
     */
    override fun process(item: NetworkLog) = item.apply {
        try {
            val parsedUri = url?.let { Uri.parse(it) }
            if (parsedUri != null && isInstabugDomain(parsedUri)) {
                url = sanitizeUri(parsedUri).toString()
            }
        } catch (e: Exception) {
            IBGDiagnostics.reportNonFatal(e, "failed to parse string to uri: $url")
        }
    }
}
