/*
 * Serializes an SDK configuration to JSON and inserts a native-bridge script into it, producing
 * the configuration text handed to a WebView. Most fields are optional raw JSON values, while
 * metricsServer and propertyId are required and go through custom serializers in JsonCodecs.
 * interfaceToNative is marked transient, so serialization leaves it out and buildScript adds it
 * afterwards by text insertion. The create factory fills every field except
 * debugForceBlockImmediate and debugPropertyIdAllowTestAccount, so those two stay null when it is
 * used.
 */
package app.lorvemex.sdk

import app.bridge.JsBridgeScript
import java.net.URL
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/**
 * The serial name and the per-field SerialName values set the JSON keys, so renaming a Kotlin
 * property does not change the output while a SerialName stays in place.
 */
@Serializable
@SerialName("com.lorvemex.sdk.ConfigInWebView")
internal class ConfigInWebView(
    val adProviders: JsonElement? = null,
    @SerialName("adReporter_enabled") val adReporterEnabled: JsonElement? = null,
    @SerialName("debug_enabled") val debugEnabled: JsonElement? = null,
    @SerialName("debug_forceBlock_immediate") val debugForceBlockImmediate: JsonElement? = null,
    @SerialName("debug_forceBlock_onLoad") val debugForceBlockOnLoad: JsonElement? = null,
    @SerialName("debug_propertyId_allowTestAccount") val debugPropertyIdAllowTestAccount: Boolean? = null,
    val enabled: JsonElement? = null,
    @SerialName("errors_reportGeneric") val errorsReportGeneric: JsonElement? = null,
    @SerialName("errors_reportSpecific") val errorsReportSpecific: JsonElement? = null,
    @SerialName("exclusion_scanning_rules") val exclusionScanningRules: JsonElement? = null,
    @SerialName("malware_passback_variables") val malwarePassbackVariables: JsonElement? = null,
    @SerialName("malware_scanning_rules") val malwareScanningRules: JsonElement? = null,
    @Serializable(with = JsonCodecs.UrlSerializer::class) val metricsServer: URL,
    @SerialName("mraid_autoCloseInterstitials") val mraidAutoCloseInterstitials: JsonElement? = null,
    @SerialName("propertyId") @Serializable(with = JsonCodecs.PropertyIdSerializer::class) val propertyId: AppKey,
    @SerialName("sampling_creative_rate") val samplingCreativeRate: JsonElement? = null,
    @SerialName("scanning_enabled") val scanningEnabled: JsonElement? = null,
    @Transient val interfaceToNative: JsBridgeScript = JsBridgeScript.ScriptFactory.create(includeOneOff = false)
) {
    
    companion object {
        /**
         * Takes the bridge script explicitly, whereas the constructor default builds one with
         * includeOneOff = false.
         */
        @Suppress("LongParameterList")
        fun create(
            adProviders: JsonElement?,
            adReporterEnabled: JsonElement?,
            debugEnabled: JsonElement?,
            debugForceBlockOnLoad: JsonElement?,
            enabled: JsonElement?,
            errorsReportGeneric: JsonElement?,
            errorsReportSpecific: JsonElement?,
            exclusionScanningRules: JsonElement?,
            malwarePassbackVariables: JsonElement?,
            malwareScanningRules: JsonElement?,
            metricsServer: URL,
            mraidAutoCloseInterstitials: JsonElement?,
            propertyId: AppKey,
            samplingCreativeRate: JsonElement?,
            scanningEnabled: JsonElement?,
            interfaceToNative: JsBridgeScript
        ) = ConfigInWebView(
            adProviders = adProviders,
            adReporterEnabled = adReporterEnabled,
            debugEnabled = debugEnabled,
            debugForceBlockOnLoad = debugForceBlockOnLoad,
            enabled = enabled,
            errorsReportGeneric = errorsReportGeneric,
            errorsReportSpecific = errorsReportSpecific,
            exclusionScanningRules = exclusionScanningRules,
            malwarePassbackVariables = malwarePassbackVariables,
            malwareScanningRules = malwareScanningRules,
            metricsServer = metricsServer,
            mraidAutoCloseInterstitials = mraidAutoCloseInterstitials,
            propertyId = propertyId,
            samplingCreativeRate = samplingCreativeRate,
            scanningEnabled = scanningEnabled,
            interfaceToNative = interfaceToNative
        )
    }
    
    // Encodes this object with the serializer from the codec's module, turns it into UTF-8 bytes
    // and back into a string, then puts the bridge script before the last closing brace. Encoding
    // problems first become EncodingError and are then wrapped again as InWebViewConfigError with
    // the same description.
    fun buildScript(): Result<String, SdkError> {
        val confBytes: Result<ByteArray, SdkError> = try {
            val configEncoder = JsonCodecs.Codecs.json
            val serializer = configEncoder.serializersModule.serializer<ConfigInWebView>()
            when (val encoded = JsonCodecs.Codecs.encodeUtf8(configEncoder.encodeToString(serializer, this))) {
                is Result.Success -> Result.Success(encoded.value)
                is Result.Failure -> Result.Failure(SdkError.EncodingError(encoded.error.description))
            }
        } catch (errEncoding: Throwable) {
            // Catches any exception thrown during serialization or encoding, using an empty
            // description when the exception has no message.
            Result.Failure(SdkError.EncodingError(errEncoding.message ?: ""))
        }
        
        // A failure from either the encode step or the decode step ends up as
        // InWebViewConfigError, so callers see a single error type for both.
        return when (confBytes) {
            is Result.Success -> when (val decoded = JsonCodecs.Codecs.decodeUtf8(confBytes.value)) {
                is Result.Success -> {
                    val jsConfEncoded = decoded.value
                    // Closing bracket of the top-level configuration object.
                    val confSep = jsConfEncoded.lastIndexOf("}")
                    // lastIndexOf returns -1 only if the text contains no '}'. In that case the
                    // error carries the whole encoded text.
                    if (confSep == -1) {
                        Result.Failure(SdkError.InWebViewClosingBracketError(jsConfEncoded))
                    } else {
                        // Script of the native bridge interface.
                        val jsInterface = interfaceToNative.script
                        // Insert interface into the configuration string.
                        val fullConf = buildString {
                            // Example: for the text {"a":1} and script S, this produces {"a":1,
                            // "interface_toNative": S}.
                            append(jsConfEncoded.substring(0, confSep))
                            append(", \"interface_toNative\": ")
                            // The script is appended as is, without quotes or escaping, so it
                            // becomes a raw value inside the object text.
                            append(jsInterface)
                            // Starting the substring at confSep keeps the closing brace itself,
                            // along with anything that comes after it.
                            append(jsConfEncoded.substring(confSep))
                        }
                        Result.Success(fullConf)
                    }
                }
                is Result.Failure -> Result.Failure(SdkError.InWebViewConfigError(decoded.error.description))
            }
            is Result.Failure -> Result.Failure(SdkError.InWebViewConfigError(confBytes.error.description))
        }
    }
}
