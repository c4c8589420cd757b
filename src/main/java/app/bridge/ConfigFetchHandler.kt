package app.bridge

import app.lorvemex.sdk.ConfigCdnToInApp
import app.lorvemex.sdk.JsonCodecs
import app.lorvemex.sdk.ProtectionManager
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import kotlinx.serialization.decodeFromString
import java.net.URL

/**
 * Turns the downloaded CDN config into the selection for this device (additional configs drawn
 * with the process's random value and matched against the runtime environment), and delivers it
 * to completion on the main thread. url is the configured one, without the cache buster.
 */
internal class ConfigFetchHandler(
    private val completion: ConfigLoadCallback,
    private val url: URL,
) : ResultCallback<Result<String, SdkError>> {
    override fun accept(value: Result<String, SdkError>) {
        val selection: Result<ConfigSelection, SdkError> = when (value) {
            is Result.Success -> try {
                JsonCodecs.json.decodeFromString<ConfigCdnToInApp>(value.value)
                    .selectDistribution(ProtectionManager.randomSeedB, ProtectionManager.runtime)
            } catch (e: Throwable) {
                Result.Failure(SdkError.ConfigCdnRetrievalError(url, e.message ?: ""))
            }
            is Result.Failure -> Result.Failure(SdkError.ConfigCdnRetrievalError(url, value.error.description))
        }
        MainThreadExecutor.post { completion.accept(selection) }
    }
}
