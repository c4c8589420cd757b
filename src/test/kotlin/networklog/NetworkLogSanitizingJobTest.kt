/*
 * Builds the network log sanitizing chain from Instabug APM parts and checks what reaches the
 * store. RequestSanitizerFactory joins the SDK's own sanitizer, made from SanitizationSettings and
 * DomainConfig, with one made from the user's NetworkLogListener. NetworkLogSanitizingHandler runs
 * each log through that sanitizer and hands the logs that survive to the NetworkLogHandler below.
 * The handler's insert returns the stored count as the id. A log the chain drops is never stored,
 * and its insert returns -1.
 */
package networklog

import app.networklog.mapping.NetworkLogSnapshotMapper
import app.networklog.snapshot.NetworkLogListener
import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.configuration.SharedPreferencesPropertyFactory
import com.instabug.apm.logger.internal.ApmLogger
import com.instabug.apm.model.NetworkLog
import com.instabug.apm.model.NetworkLogImpl
import com.instabug.apm.networkinterception.configuration.SanitizationSettings
import com.instabug.apm.networkinterception.sanitization.InstabugSanitizerFactory
import com.instabug.apm.networkinterception.sanitization.RequestSanitizerFactory
import com.instabug.apm.networkinterception.sanitization.UserDefinedSanitizerFactory
import network.DomainConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.NetworkInterceptionRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetworkLogSanitizingJobTest {

    /**
     * Network interception and network logs are both switched on here, so that the sanitizers act.
     */
    private val apmConfig = object : ApmConfig {
        override fun getLogLevel() = 1
        override fun isNetworkInterceptionEnabled() = true
        override fun isNetworkLogEnabled() = true
    }

    @Test
    fun aCapturedNetworkLogIsSanitizedBeforeItIsStored() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apm_test", 0)
        val settings = SanitizationSettings(apmConfig, SharedPreferencesPropertyFactory(prefs))
        // the user's listener masks e-mail addresses and drops logs of private paths
        val userListener = NetworkLogListener { snapshot ->
            snapshot.takeUnless { "/private/" in snapshot.url.orEmpty() }
                ?.apply { url = url?.replace(Regex("email=[^&]*"), "email=hidden") }
        }
        // The repository exposes only the listener, which UserDefinedSanitizerFactory reads.
        val repository = object : NetworkInterceptionRepository {
            override val networkLogListener = userListener
        }
        val logger = ApmLogger(apmConfig)
        val sanitizer = RequestSanitizerFactory(
            InstabugSanitizerFactory(settings, DomainConfig),
            UserDefinedSanitizerFactory(NetworkLogSnapshotMapper(), apmConfig, repository, logger)
        ).create(2)
        val stored = mutableListOf<NetworkLog>()
        val store = object : NetworkLogHandler {
            override fun insertNetworkLog(networkLog: NetworkLog): Long {
                stored += networkLog
                // Ids are the list's size after each insertion, so the first stored log gets 1 and
                // the second gets 2.
                return stored.size.toLong()
            }

            override fun getTraceAttributes(traceId: Long): Map<String, String> = emptyMap()
        }
        val handler = NetworkLogSanitizingHandler(store, sanitizer, logger)

        val sdkId = handler.insertNetworkLog(
            NetworkLogImpl().apply { url = "https://api.instabug.com/api/sdk/v3/sessions?uuid=42&page=2" })
        val appId = handler.insertNetworkLog(
            NetworkLogImpl().apply { url = "https://api.listings.example/v2/leads?email=a@b.c&city=Houston" })
        val privateId = handler.insertNetworkLog(
            NetworkLogImpl().apply { url = "https://api.listings.example/private/notes?id=7" })

        // The SDK request is stored as 1 and the app request as 2. The listener returns null for
        // the private path, so that log is dropped, stored nowhere and answered with -1.
        assertEquals(listOf(1L, 2L, -1L), listOf(sdkId, appId, privateId))
        // The SDK's own sanitizer removed the uuid parameter and kept page; the user's listener
        // replaced the email value and kept city.
        assertEquals(
            listOf(
                "https://api.instabug.com/api/sdk/v3/sessions?page=2",
                "https://api.listings.example/v2/leads?email=hidden&city=Houston"
            ),
            stored.map { it.url }
        )
        // Every log that reaches the store must be marked as cached.
        assertTrue(stored.all { it.isCached })
    }
}
