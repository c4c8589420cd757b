/*
 * Wraps one shared Json configuration and a set of Base64, UTF-8, regex, URI-escaping and
 * single-value encoder/decoder calls so that each returns a Result instead of throwing. Five
 * KSerializer objects are built on these wrappers. On decode, each reads a primitive, runs a check
 * or conversion, and turns any Failure into a specific SdkError thrown from the serializer,
 * because a KSerializer can only report failure by throwing. On encode, each writes the wrapped
 * value back as a primitive and rethrows the Result's error. Codecs.json and Codecs.emptyJson
 * refer to the outer object's instances, so both names share one configuration.
 */
package app.lorvemex.sdk

import android.net.Uri
import android.util.Base64
import java.net.URL
import java.util.regex.Pattern
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

internal object JsonCodecs {
    /**
     * Keys in the input that the target class does not declare are skipped rather than failing the
     * decode, so payloads with extra fields still decode.
     */
    val json: Json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * A single shared empty object, returned by encodeOrEmpty whenever encoding fails.
     */
    internal val emptyJson: JsonObject = JsonObject(emptyMap())


    object Codecs {
        // Both of these are aliases, not copies: changing the outer configuration is seen through
        // these names too.
        val json: Json = JsonCodecs.json
        val emptyJson: JsonObject = JsonCodecs.emptyJson

        fun toJsonObject(map: Map<String, JsonElement>): JsonObject {
            return JsonObject(map)
        }

        /**
         * A value as JSON through its serializer; a value that cannot be encoded gives
         * EncodingError.
         */
        inline fun <reified T> encode(value: T): Result<JsonElement, SdkError> = try {
            // Because T is reified, the serializer is resolved from the static type at the call
            // site; a type with no serializer throws, and that throw is caught below.
            Result.Success(json.encodeToJsonElement(value))
        } catch (e: Throwable) {
            // A null exception message becomes an empty string, the same pattern every wrapper in
            // this object follows.
            Result.Failure(SdkError.EncodingError(e.message ?: ""))
        }

        /**
         * A value as JSON, or the empty object when it cannot be encoded.
         */
        inline fun <reified T> encodeOrEmpty(value: T): JsonElement = when (val encoded = encode(value)) {
            is Result.Success -> encoded.value
            is Result.Failure -> emptyJson
        }

        fun intToJson(i: Int): JsonPrimitive {
            return JsonPrimitive(i)
        }

        // A null input gives a null result rather than JsonNull, so callers can leave the field
        // out entirely.
        fun booleanToJson(b: Boolean?): JsonPrimitive? {
            return b?.let { JsonPrimitive(it) }
        }

        fun stringToJson(string: String): JsonPrimitive {
            return JsonPrimitive(string)
        }

        fun decodeBase64(payload: String): Result<ByteArray, SdkError> {
            return try {
                // NO_WRAP expects one unbroken line; Android's decoder throws
                // IllegalArgumentException on bad Base64, and the error keeps the offending
                // payload for reporting.
                val decodeResult = Base64.decode(payload, Base64.NO_WRAP)
                Result.Success(decodeResult)
            } catch (exception: Throwable) {
                Result.Failure(SdkError.Base64ToDataError(payload, exception.message ?: ""))
            }
        }

        // Decoder failures, such as a JSON string where a number is expected, are caught here; the
        // error records Double as the type that failed.
        fun decodeDouble(decoder: Decoder): Result<Double, SdkError> {
            return try {
                Result.Success(decoder.decodeDouble())
            } catch (exception: Throwable) {
                Result.Failure(SdkError.DecodingSingleValueError(exception.message ?: "", Double::class))
            }
        }

        fun compileRegex(regexPattern: String): Result<Pattern, SdkError> {
            return try {
                Result.Success(Pattern.compile(regexPattern))
            } catch (exception: Throwable) {
                Result.Failure(SdkError.RegexCreationError(regexPattern, exception.message ?: ""))
            }
        }

        // Writes a single double primitive; the Double class in the error tells callers which
        // primitive could not be written.
        fun encodeDouble(encoder: Encoder, d1: Double): Result<Unit, SdkError> {
            return try {
                encoder.encodeDouble(d1)
                Result.Success(Unit)
            } catch (exception: Throwable) {
                Result.Failure(SdkError.EncodingSingleValueError(exception.message ?: "", Double::class))
            }
        }

        fun encodeBase64String(data: ByteArray): Result<String, SdkError> {
            return try {
                // NO_WRAP yields one line with no trailing newline; for example, three input bytes
                // become exactly four characters.
                Result.Success(Base64.encodeToString(data, Base64.NO_WRAP))
            } catch (exception: Throwable) {
                Result.Failure(SdkError.Base64ToStringError(exception.message ?: ""))
            }
        }

        fun encodeUtf8(string: String): Result<ByteArray, SdkError> {
            return try {
                Result.Success(string.toByteArray(Charsets.UTF_8))
            } catch (exception: Throwable) {
                Result.Failure(SdkError.Utf8ToDataError(string, exception.message ?: ""))
            }
        }

        // Shared by every string-based serializer below as their first decoding step.
        fun decodeString(decoder: Decoder): Result<String, SdkError> {
            return try {
                Result.Success(decoder.decodeString())
            } catch (exception: Throwable) {
                Result.Failure(SdkError.DecodingSingleValueError(exception.message ?: "", String::class))
            }
        }

        // Same encoding as encodeBase64String but returns the ASCII characters as bytes instead of
        // a String.
        fun encodeBase64(data: ByteArray): Result<ByteArray, SdkError> {
            return try {
                Result.Success(Base64.encode(data, Base64.NO_WRAP))
            } catch (exception: Throwable) {
                Result.Failure(SdkError.Base64ToDataConversionError(exception.message ?: ""))
            }
        }

        fun encodeString(encoder: Encoder, string: String): Result<Unit, SdkError> {
            return try {
                encoder.encodeString(string)
                Result.Success(Unit)
            } catch (exception: Throwable) {
                Result.Failure(SdkError.EncodingSingleValueError(exception.message ?: "", String::class))
            }
        }

        fun decodeUtf8(bs: ByteArray): Result<String, SdkError> {
            return try {
                Result.Success(String(bs, Charsets.UTF_8))
            } catch (exception: Throwable) {
                // For the error report, the bytes are re-encoded as Base64 so the message carries
                // printable text; if that conversion also throws, its own message is reported
                // instead.
                val base64Encoded = Base64.encode(bs, Base64.NO_WRAP)
                val b64Data = try {
                    String(base64Encoded, Charsets.UTF_8)
                } catch (conversionException: Throwable) {
                    conversionException.message ?: ""
                }
                Result.Failure(SdkError.DataToUtf8Error(b64Data, exception.message ?: ""))
            }
        }

        fun encodeUriComponent(string: String): Result<String, SdkError> {
            return try {
                // Letters, digits and the characters listed here stay as they are, and everything
                // else is percent-escaped as UTF-8; for example, "a b/c" becomes "a%20b%2Fc",
                // since space and slash are not in the list.
                Result.Success(Uri.encode(string, "-._~!$&'()*+,;=:@"))
            } catch (exception: Throwable) {
                Result.Failure(SdkError.PercentEscapingPathError(string, exception.message ?: ""))
            }
        }
    }

    /**
     * Maps AppKey to and from a plain JSON string; the descriptor uses the class name and kind
     * STRING.
     */
    object PropertyIdSerializer : KSerializer<AppKey> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(AppKey::class.java.name, PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): AppKey {
            return when (val result = Codecs.decodeString(decoder)) {
                is Result.Success -> {
                    // fromChecked is reached only after validate succeeds; both a validation
                    // failure and a read failure become PropertyIdDecodingError carrying the inner
                    // description.
                    when (val validation = AppKey.validate(result.value)) {
                        is Result.Success -> AppKey.fromChecked(result.value)
                        is Result.Failure -> throw SdkError.PropertyIdDecodingError(validation.error.description)
                    }
                }
                is Result.Failure -> throw SdkError.PropertyIdDecodingError(result.error.description)
            }
        }

        override fun serialize(encoder: Encoder, value: AppKey) {
            // An encoder failure rethrows the original SdkError unchanged rather than wrapping it
            // in a serializer-specific error.
            when (val result = Codecs.encodeString(encoder, value.value)) {
                is Result.Success -> Unit
                is Result.Failure -> throw result.error
            }
        }
    }

    object IntegrationScriptVersionSerializer : KSerializer<ShortCode> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(ShortCode::class.java.name, PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): ShortCode {
            return when (val decodeResult = Codecs.decodeString(decoder)) {
                is Result.Success -> {
                    // The decoded text is percent-escaped before ShortCode.of, so the stored value
                    // is the escaped form; for example, "1 0" is stored as "1%200". serialize
                    // writes that stored value back as it is.
                    when (val encodeResult = Codecs.encodeUriComponent(decodeResult.value)) {
                        is Result.Success -> ShortCode.of(encodeResult.value)
                        is Result.Failure -> throw SdkError.IntegrationScriptVersionError(encodeResult.error.description)
                    }
                }
                is Result.Failure -> throw SdkError.IntegrationScriptVersionError(decodeResult.error.description)
            }
        }

        override fun serialize(encoder: Encoder, value: ShortCode) {
            when (val result = Codecs.encodeString(encoder, value.value)) {
                is Result.Success -> Unit
                is Result.Failure -> throw result.error
            }
        }
    }

    object TimeIntervalSerializer : KSerializer<Fraction> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(Fraction::class.java.name, PrimitiveKind.DOUBLE)

        override fun deserialize(decoder: Decoder): Fraction {
            return when (val decodeResult = Codecs.decodeDouble(decoder)) {
                is Result.Success -> {
                    // Any double the decoder yields, including negative values or NaN, is passed
                    // straight to Fraction.of with no range check here.
                    Fraction.of(decodeResult.value)
                }
                is Result.Failure -> throw SdkError.TimeIntervalDecodingError(decodeResult.error.description)
            }
        }

        override fun serialize(encoder: Encoder, value: Fraction) {
            when (val result = Codecs.encodeDouble(encoder, value.value)) {
                is Result.Success -> Unit
                is Result.Failure -> throw result.error
            }
        }
    }

    object UrlSerializer : KSerializer<URL> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(URL::class.java.name, PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): URL {
            return when (val decodeResult = Codecs.decodeString(decoder)) {
                is Result.Success -> {
                    try {
                        // The URL constructor throws MalformedURLException for input without a
                        // known protocol, such as "example.com"; its message goes into
                        // UrlDecodingError.
                        URL(decodeResult.value)
                    } catch (exception: Throwable) {
                        throw SdkError.UrlDecodingError(exception.message ?: "")
                    }
                }
                is Result.Failure -> throw SdkError.UrlDecodingError(decodeResult.error.description)
            }
        }

        override fun serialize(encoder: Encoder, value: URL) {
            // toString gives the full external form, the same text the URL constructor accepts in
            // deserialize.
            when (val result = Codecs.encodeString(encoder, value.toString())) {
                is Result.Success -> Unit
                is Result.Failure -> throw result.error
            }
        }
    }

    object PatternSerializer : KSerializer<EnvironmentMatching.UrlRegex> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(EnvironmentMatching.UrlRegex::class.java.name, PrimitiveKind.STRING)

        override fun deserialize(decoder: Decoder): EnvironmentMatching.UrlRegex {
            return when (val decodeResult = Codecs.decodeString(decoder)) {
                is Result.Success -> {
                    // Pattern.compile uses default flags and throws PatternSyntaxException for
                    // invalid input, such as "(" with an unclosed group; that failure becomes
                    // EnvironmentUrlRegexError.
                    when (val compileResult = Codecs.compileRegex(decodeResult.value)) {
                        is Result.Success -> EnvironmentMatching.UrlRegex(compileResult.value)
                        is Result.Failure -> throw SdkError.EnvironmentUrlRegexError(compileResult.error.description)
                    }
                }
                is Result.Failure -> throw SdkError.EnvironmentUrlRegexError(decodeResult.error.description)
            }
        }

        override fun serialize(encoder: Encoder, value: EnvironmentMatching.UrlRegex) {
            // pattern() returns the source text without flags, which matches how deserialize
            // compiles it with default flags, so a round trip gives an equal pattern.
            when (val result = Codecs.encodeString(encoder, value.regex.pattern())) {
                is Result.Success -> Unit
                is Result.Failure -> throw result.error
            }
        }
    }
}
