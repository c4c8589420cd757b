/*
 * Serializable settings object whose fields map to dotted JSON keys, with the app key required and
 * every other setting optional. Two companion factories first parse a property id into an AppKey.
 * One builds a key-only configuration, and the other also stores a rate and boolean flags
 * converted to JSON elements. When parsing fails, both factories return a Failure carrying the
 * same SdkError and build no object.
 */
package app.lorvemex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Each SerialName is used as one literal flat key, for example "global.propertyId", not as a
 * nested path.
 */
@Serializable
@SerialName("com.lorvemex.sdk.Settings")
class SettingsConfig(
    @SerialName("global.propertyId")
    @Serializable(with = JsonCodecs.PropertyIdSerializer::class) val global: AppKey,
    @SerialName("inApp.enable.rate")
    val rate: Double? = null,
    @SerialName("inWebView.adReporter.enabled")
    val adReporterEnabled: JsonElement? = null,
    @SerialName("inWebView.debug.enabled")
    val debugEnabled: JsonElement? = null,
    @SerialName("inWebView.debug.forceBlock.onLoad")
    val forceBlockOnLoad: JsonElement? = null,
) {

    companion object {

        /**
         * All optional settings keep their null defaults here, so only the key is set.
         */
        fun fromPropertyId(propertyId: String): Result<SettingsConfig, SdkError> {
            return when (val appKey = AppKey.parse(propertyId)) {
                is Result.Success -> Result.Success(
                    SettingsConfig(global = appKey.value)
                )

                is Result.Failure -> Result.Failure(appKey.error)
            }
        }

        fun fromPropertyIdWithOverrides(
            propertyId: String,
            rate: Double?,
            adReporterEnabled: Boolean?,
            debugEnabled: Boolean?,
        ): Result<SettingsConfig, SdkError> {
            // rate is stored as given, while each Boolean flag, including a null one, goes through
            // JsonCodecs.Codecs.booleanToJson.
            return when (val appKey = AppKey.parse(propertyId)) {
                is Result.Success -> Result.Success(
                    SettingsConfig(
                        global = appKey.value,
                        rate = rate,
                        adReporterEnabled = JsonCodecs.Codecs.booleanToJson(adReporterEnabled),
                        debugEnabled = JsonCodecs.Codecs.booleanToJson(debugEnabled),
                        // The force-block flag follows the debug flag.
                        forceBlockOnLoad = JsonCodecs.Codecs.booleanToJson(debugEnabled),
                    )
                )

                is Result.Failure -> Result.Failure(appKey.error)
            }
        }
    }
}
