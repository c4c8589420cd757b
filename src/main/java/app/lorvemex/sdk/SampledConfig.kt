/*
 * Serializable snapshot of sampled configuration: an optional base URL, a native flag, two version
 * strings, a random value, an optional list of selected additional configs and the runtime
 * environment. The companion create factory passes each argument unchanged to the constructor. The
 * object is encoded under the serial name com.lorvemex.sdk.Sampled.
 */
package app.lorvemex.sdk

import com.lorvemex.sdk.Runtime
import java.net.URL
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorvemex.sdk.Sampled")
class SampledConfig(
    @Serializable(with = JsonCodecs.UrlSerializer::class) val baseURL: URL?,
    val isNative: Boolean,
    val versionConfigCDNFormat: String,
    val versionIntegrationScriptAPI: String,
    val additionalConfigRandom: Double,
    val additionalConfigsSelected: List<String>?,
    val environment: Runtime.Environment,
) {

    companion object {

        /**
         * Named-argument factory with no validation or defaults, so callers supply every field and
         * pass null explicitly for the optional URL and list.
         */
        fun create(
            baseURL: URL?,
            isNative: Boolean,
            versionConfigCDNFormat: String,
            versionIntegrationScriptAPI: String,
            additionalConfigRandom: Double,
            additionalConfigsSelected: List<String>?,
            environment: Runtime.Environment,
        ): SampledConfig = SampledConfig(
            baseURL = baseURL,
            isNative = isNative,
            versionConfigCDNFormat = versionConfigCDNFormat,
            versionIntegrationScriptAPI = versionIntegrationScriptAPI,
            additionalConfigRandom = additionalConfigRandom,
            additionalConfigsSelected = additionalConfigsSelected,
            environment = environment,
        )
    }
}
