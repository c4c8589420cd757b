/*
 * Checks that UrlSanitizer.process rewrites a log's URL in place, dropping keyword query pairs
 * only for hosts under the SDK domain set.
 */
package com.instabug.apm.networkinterception.sanitization

import com.instabug.apm.model.NetworkLogImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UrlSanitizerTest {

    @Test
    fun keywordQueriesAreDroppedFromSdkDomainsOnly() {
        // The first set holds SDK domains, the second query keys; TOKEN and Email match regardless
        // of case, and the eu. subdomain counts as the SDK host.
        val sanitizer = UrlSanitizer(setOf("api.instabug.com"), setOf("token", "email"))
        val sdkLog = NetworkLogImpl().apply {
            url = "https://eu.api.instabug.com/api/sdk/v3/sessions?TOKEN=secret&page=2&Email=a%40b.c"
        }
        val appLog = NetworkLogImpl().apply { url = "https://api.listings.example/v2/search?token=keep" }

        sanitizer.process(sdkLog)
        sanitizer.process(appLog)

        // Of three query pairs only page=2 is left.
        assertEquals("https://eu.api.instabug.com/api/sdk/v3/sessions?page=2", sdkLog.url)
        assertEquals("https://api.listings.example/v2/search?token=keep", appLog.url)
    }
}
