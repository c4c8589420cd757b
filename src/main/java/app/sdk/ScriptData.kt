/*
 * Builds immutable JSON event records about in-app conditions for kotlinx.serialization. Callers
 * use one of four companion factories. Each one sets a fixed label, sets the source to
 * "InApp.Android", puts event details in the message, encodes the property id, and stores a "wt_"
 * key that tokenKey derives from that id. The factories share no state, so call order does not
 * matter.
 */
package app.sdk

import app.lorvemex.sdk.AppKey
import app.lorvemex.sdk.JsonCodecs
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SampledConfig
import app.lorvemex.sdk.SdkError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * When serialized, this type is identified by the serial name below, not the Kotlin class name, so
 * renaming the class leaves the wire format unchanged.
 */
@Serializable
@SerialName("com.lorvemex.sdk.Werror")
internal class ScriptData {
    @SerialName("label")
    val label: JsonElement

    @SerialName("src")
    val src: JsonElement

    @SerialName("message")
    val message: JsonElement

    @SerialName("property_id")
    val propertyId: JsonElement

    /**
     * Written under the JSON key "uh" and holds the string returned by tokenKey.
     */
    @SerialName("uh")
    val diagnostics: JsonElement

    /**
     * Private, so records come only from the factories; here label, src and diagnostics must be
     * primitives, although the fields are typed JsonElement.
     */
    private constructor(
        label: JsonPrimitive,
        src: JsonPrimitive,
        message: JsonElement,
        propertyId: JsonElement,
        diagnostics: JsonPrimitive
    ) {
        this.label = label
        this.src = src
        this.message = message
        this.propertyId = propertyId
        this.diagnostics = diagnostics
    }

    companion object {
        // Derives the "wt_" key from the property id; falls back to "not_established" when either conversion fails.
        private fun tokenKey(t: AppKey): String {
            // The id gets a suffix before encoding; for a value of "abc", the source is
            // "abc//in-app/:0x0".
            val source: String = t.value + "//in-app/:0x0"
            // A UTF-8 encode followed by a decode returns the same text on success, so the token
            // equals the source unless a step fails.
            val token: String = when (val bytes = JsonCodecs.Codecs.encodeUtf8(source)) {
                is Result.Success -> when (val text = JsonCodecs.Codecs.decodeUtf8(bytes.value)) {
                    is Result.Success -> text.value
                    is Result.Failure -> "not_established"
                }
                is Result.Failure -> "not_established"
            }
            // Continuing the example, the result is "wt_abc//in-app/:0x0", or "wt_not_established"
            // after a failure.
            return "wt_" + token
        }

        /**
         * Records an unexpected one-off scan and wraps the raw payload under "payload".
         */
        internal fun ofOneOffScan(propertyId: AppKey, payload: String): ScriptData {
            val key: String = this.tokenKey(propertyId)
            return ScriptData(
                label = JsonCodecs.Codecs.stringToJson("UnexpectedOneOffScan"),
                src = JsonCodecs.Codecs.stringToJson("InApp.Android"),
                message = JsonCodecs.Codecs.toJsonObject(
                    mapOf(
                        "payload" to JsonCodecs.Codecs.stringToJson(payload)
                    )
                ),
                propertyId = JsonCodecs.Codecs.encodeOrEmpty(propertyId),
                diagnostics = JsonCodecs.Codecs.stringToJson(key)
            )
        }

        /**
         * Here the message is the encoded SampledConfig itself, not a wrapper object; if encoding
         * fails, it becomes JsonCodecs.emptyJson and a record is still built.
         */
        internal fun ofInAppSample(propertyId: AppKey, sampled: SampledConfig): ScriptData {
            return ScriptData(
                label = JsonCodecs.Codecs.stringToJson("InAppSample"),
                src = JsonCodecs.Codecs.stringToJson("InApp.Android"),
                message = when (val encoded = JsonCodecs.Codecs.encode(sampled)) {
                    is Result.Success -> encoded.value
                    is Result.Failure -> JsonCodecs.emptyJson
                },
                propertyId = JsonCodecs.Codecs.encodeOrEmpty(propertyId),
                diagnostics = JsonCodecs.Codecs.stringToJson(
                    this.tokenKey(propertyId)
                )
            )
        }

        internal fun ofUnexpectedClass(propertyId: AppKey, theClass: Class<*>): ScriptData {
            val key: String = this.tokenKey(propertyId)
            // getCanonicalName returns null for local and anonymous classes, which are then
            // reported with an empty name.
            val className: String = theClass.getCanonicalName() ?: ""
            return ScriptData(
                label = JsonCodecs.Codecs.stringToJson("NativeIntegrationUnexpectedClass"),
                src = JsonCodecs.Codecs.stringToJson("InApp.Android"),
                message = JsonCodecs.Codecs.toJsonObject(
                    mapOf(
                        "className" to JsonCodecs.Codecs.stringToJson(className)
                    )
                ),
                propertyId = JsonCodecs.Codecs.encodeOrEmpty(propertyId),
                diagnostics = JsonCodecs.Codecs.stringToJson(key)
            )
        }

        /**
         * Records a web payload that failed to submit, keeping the error's numeric code and
         * description beside the payload.
         */
        internal fun ofForwardWebPayload(propertyId: AppKey, failedPayload: String, error: SdkError.WerrorSubmissionError): ScriptData {
            val key: String = this.tokenKey(propertyId)
            return ScriptData(
                label = JsonCodecs.Codecs.stringToJson("ForwardWebPayload"),
                src = JsonCodecs.Codecs.stringToJson("InApp.Android"),
                message = JsonCodecs.Codecs.toJsonObject(
                    mapOf(
                        "payload" to JsonCodecs.Codecs.stringToJson(failedPayload),
                        "errorCode" to JsonCodecs.Codecs.intToJson(error.code),
                        "localizedErrorMessage" to JsonCodecs.Codecs.stringToJson(error.description)
                    )
                ),
                propertyId = JsonCodecs.Codecs.encodeOrEmpty(propertyId),
                diagnostics = JsonCodecs.Codecs.stringToJson(key)
            )
        }
    }
}
