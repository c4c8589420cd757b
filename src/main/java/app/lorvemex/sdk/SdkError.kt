/*
 * Defines the closed set of failures the SDK reports, each with a fixed numeric code and a
 * readable message built when the error is constructed. Every case extends SdkError, which passes
 * its description to Throwable as the message with no cause, so each case can be thrown and caught
 * like an ordinary exception. Cases without inputs are singleton objects. The others are classes
 * that substitute their constructor arguments into a format string through positional specifiers
 * such as %1$s. Some arguments are kept as public properties for callers to inspect, while others
 * only feed the message.
 */
package app.lorvemex.sdk

import java.net.URL
import java.net.URLConnection
import kotlin.reflect.KClass

/**
 * Because the class is sealed, the compiler knows every subclass, so a when expression over an
 * SdkError must name every case or have an else branch; adding a case means updating such
 * expressions. code is set by each subclass and is not checked for uniqueness. description is the
 * same text that message returns, and the cause is always null.
 */
sealed class SdkError(
    val code: Int,
    val description: String
) : Throwable(description, null) {
    /**
     * The initialization-state errors are objects, so every throw reuses one instance. Throwable
     * records its stack trace when that instance is first created, so the trace shows where the
     * object was first touched, not where it is later thrown.
     */
    object AlreadyInitializedError : SdkError(1, "Lorvemex SDK: SDK is already initialized")
    object AlreadyInitializingError : SdkError(2, "Lorvemex SDK: SDK is already being initialized")
    object NotInitializedError : SdkError(3, "Lorvemex SDK: SDK is not initialized")
    /**
     * Only the text of the interrupting exception is kept, not the exception itself;
     * exceptionDescription "sleep interrupted" gives a message ending in <sleep interrupted>.
     */
    class InitializationInterruptedError(
        val exceptionDescription: String
    ) : SdkError(
        4,
        "Lorvemex SDK: initialization wait interrupted with error <%1\$s>".format(
            exceptionDescription
        )
    )

    /**
     * This message goes through format with no arguments; it contains no specifiers, so the text
     * comes out unchanged.
     */
    object RuntimeAlreadyInitializedError : SdkError(
        5,
        "Runtime: runtime already initialized".format()
    )
    /**
     * The build spec arrives already rendered as a string, so this error keeps only that text and
     * does not depend on the spec's type.
     */
    class HardwareNotSupportedError(
        val buildSpecDescription: String
    ) : SdkError(
        6,
        "Runtime: hardware not supported <%1\$s>".format(
            buildSpecDescription
        )
    )
    /**
     * The two descriptions fill the positional slots in order, %1$s for the build spec and %2$s
     * for the integration specs; "specA" and "[x, y]" give "...build spec <specA>; integration
     * specs <[x, y]>".
     */
    class MultipleIntegrationsError(
        val buildSpecDescription: String,
        val availableIntegrationSpecsDescription: String
    ) : SdkError(
        7,
        "Runtime: more than 1 integration option available for build spec <%1\$s>; integration specs <%2\$s>".format(
            buildSpecDescription,
            availableIntegrationSpecsDescription
        )
    )
    class HardwareBlacklistedError(
        val buildSpecDescription: String
    ) : SdkError(
        8,
        "Runtime: hardware blacklisted <%1\$s>".format(
            buildSpecDescription
        )
    )
    object IntegrationFailedError : SdkError(
        9,
        "Runtime: integration failed error".format()
    )
    class IntegrationLoadError(
        val errorDescription: String
    ) : SdkError(
        10,
        "Runtime: integration load failed with error <%1\$s>".format(
            errorDescription
        )
    )
    /**
     * The input string is embedded whole, so a long config input makes the message, and any log of
     * it, just as long.
     */
    class InWebViewClosingBracketError(
        val string: String
    ) : SdkError(
        11,
        "InWebView Config: last closing bracket not found in <%1\$s>".format(
            string
        )
    )
    class InWebViewConfigError(
        val string: String
    ) : SdkError(
        12,
        "InWebView Config: error generating <%1\$s>".format(
            string
        )
    )

    /**
     * taskName and methodName are plain constructor parameters, not properties, so after
     * construction they exist only inside the message text, and a handler that needs them must
     * parse description. The same holds for every Hook case below.
     */
    class HookZeroParamError(
        taskName: String,
        methodName: String
    ) : SdkError(
        13,
        "Hook <%1\$s>: error 0 parameter <%2\$s>".format(
            taskName,
            methodName
        )
    )

    /**
     * Differs from HookZeroParamError only in its code and the parameter count in the text; task
     * "t" and method "m" give "Hook <t>: error 1 parameter <m>".
     */
    class HookOneParamError(
        taskName: String,
        methodName: String
    ) : SdkError(
        14,
        "Hook <%1\$s>: error 1 parameter <%2\$s>".format(
            taskName,
            methodName
        )
    )

    /**
     * The code here is 17 and does not follow the number in the class name, so code mappings must
     * use the value written in each constructor call rather than derive it from the name.
     */
    class HookFourError(
        taskName: String
    ) : SdkError(
        17,
        "Hook <%1\$s>: error 4".format(
            taskName
        )
    )

    class HookSixError(
        taskName: String
    ) : SdkError(
        19,
        "Hook <%1\$s>: error 6".format(
            taskName
        )
    )

    class HookSevenError(
        taskName: String
    ) : SdkError(
        20,
        "Hook <%1\$s>: error 7".format(
            taskName
        )
    )

    class HookEightError(
        taskName: String
    ) : SdkError(
        21,
        "Hook <%1\$s>: error 8".format(
            taskName
        )
    )
    /**
     * Decoding and encoding errors carry only a description string, so the original exception's
     * type and stack cannot be reached from them.
     */
    class DecodingError(
        val errorDescription: String
    ) : SdkError(
        22,
        "Decoding: error <%1\$s>".format(
            errorDescription
        )
    )

    class EncodingError(
        val errorDescription: String
    ) : SdkError(
        23,
        "Encoding: error <%1\$s>".format(
            errorDescription
        )
    )

    /**
     * requiredType is kept as a KClass property for programmatic checks, and the message shows it
     * through KClass.toString.
     */
    class DecodingSingleValueError(
        val decodeErrorDescription: String,
        val requiredType: KClass<*>
    ) : SdkError(
        24,
        "Decoding: error with single value <%1\$s>; required type <%2\$s>".format(
            decodeErrorDescription,
            requiredType.toString()
        )
    )
    /**
     * Both the input and the failure text are kept, and the whole base64 input appears in the
     * message, so its length sets the message length.
     */
    class Base64ToDataError(
        val base64EncodedString: String,
        val errorDescription: String
    ) : SdkError(
        25,
        "Decoding: converting base64 string <%1\$s> to data failed with error <%2\$s>".format(
            base64EncodedString,
            errorDescription
        )
    )
    /**
     * The base64EncodedString argument fills the "data <...>" slot, so that text stands for the
     * data that failed UTF-8 conversion.
     */
    class DataToUtf8Error(
        val base64EncodedString: String,
        val errorDescription: String
    ) : SdkError(
        26,
        "Decoding: converting data <%1\$s> to utf8 string failed with error <%2\$s>".format(
            base64EncodedString,
            errorDescription
        )
    )
    /**
     * pattern holds the regex source as given and regexErrorDescription holds the failure text;
     * both stay available as properties.
     */
    class RegexCreationError(
        val pattern: String,
        val regexErrorDescription: String
    ) : SdkError(
        27,
        "Decoding: creating regex from pattern <%1\$s> failed with error <%2\$s>".format(
            pattern,
            regexErrorDescription
        )
    )

    class PercentEscapingPathError(
        val string: String,
        val errorDescription: String
    ) : SdkError(
        29,
        "Percent Escaping Path: failed for string <%1\$s> with error <%2\$s>".format(
            string,
            errorDescription
        )
    )

    /**
     * Mirrors DecodingSingleValueError for the encoding direction, with code 30 in place of 24.
     */
    class EncodingSingleValueError(
        val encodeErrorDescription: String,
        val requiredType: KClass<*>
    ) : SdkError(
        30,
        "Encoding: error with single value <%1\$s>; required type <%2\$s>".format(
            encodeErrorDescription,
            requiredType.toString()
        )
    )

    class Base64ToStringError(
        val errorDescription: String
    ) : SdkError(
        31,
        "Encoding: converting base64 data to string failed with error <%1\$s>".format(
            errorDescription
        )
    )

    class Base64ToDataConversionError(
        val errorDescription: String
    ) : SdkError(
        32,
        "Encoding: converting base64 data to data failed with error <%1\$s>".format(
            errorDescription
        )
    )

    class Utf8ToDataError(
        val string: String,
        val errorDescription: String
    ) : SdkError(
        33,
        "Encoding: converting utf8 string <%1\$s> to data failed with error <%2\$s>".format(
            string,
            errorDescription
        )
    )

    class TimeIntervalDecodingError(
        val errorDescription: String
    ) : SdkError(
        37,
        "Time Interval: decoding failed with error <%1\$s>".format(
            errorDescription
        )
    )

    class UrlDecodingError(
        val errorDescription: String
    ) : SdkError(
        38,
        "URL: decoding failed with error <%1\$s>".format(
            errorDescription
        )
    )

    class PropertyIdDecodingError(
        val errorDescription: String
    ) : SdkError(
        39,
        "Property ID: propertyId decoding failed with error <%1\$s>".format(
            errorDescription
        )
    )

    /**
     * The property ID creation, format and check cases each keep the raw propertyIdValue, so a
     * handler can report which input was rejected. Only the creation and check cases also carry a
     * failure description.
     */
    class PropertyIdCreationError(
        val propertyIdValue: String,
        val errorDescription: String
    ) : SdkError(
        40,
        "Property ID: propertyId creation from string <%1\$s> failed with error <%2\$s>".format(
            propertyIdValue,
            errorDescription
        )
    )

    class PropertyIdFormatError(
        val propertyIdValue: String
    ) : SdkError(
        41,
        "Property ID: invalid format <%1\$s>".format(
            propertyIdValue
        )
    )

    class PropertyIdCheckError(
        val propertyIdValue: String,
        val regexErrorDescription: String
    ) : SdkError(
        42,
        "Property ID: propertyId check for string <%1\$s> failed with error <%2\$s>".format(
            propertyIdValue,
            regexErrorDescription
        )
    )

    /**
     * The submission payload is embedded in full next to the error text. This case and the next
     * differ only in code and wording.
     */
    class WerrorSubmissionError(
        val payload: String,
        val errorDescription: String
    ) : SdkError(
        43,
        "Werror: submission of werror with payload <%1\$s> failed with error <%2\$s>".format(
            payload,
            errorDescription
        )
    )

    class OneOffScanResultSubmissionError(
        val payload: String,
        val errorDescription: String
    ) : SdkError(
        44,
        "OneOff Scan Result: submission of one off scan result with payload <%1\$s> failed with error <%2\$s>".format(
            payload,
            errorDescription
        )
    )

    /**
     * URL cases render the URL with URL.toString, so query strings and fragments appear in the
     * message exactly as they were in the URL. The URL object is also kept as a property.
     */
    class ConfigCdnRetrievalError(
        val url: URL,
        val exceptionDescription: String
    ) : SdkError(
        45,
        "Config CDN Retrieval: retrieval from <%1\$s> failed with error <%2\$s>".format(
            url.toString(),
            exceptionDescription
        )
    )
    /**
     * The two missing-name cases match apart from their codes (46 and 47) and the trailing
     * "alternative 1" or "alternative 2".
     */
    class ConfigCdnMissingNameError(
        val additionalConfigName: String
    ) : SdkError(
        46,
        "Config CDN Resolution: missing additional config name <%1\$s>, alternative 1".format(
            additionalConfigName
        )
    )
    class ConfigCdnMissingNameAltError(
        val additionalConfigName: String
    ) : SdkError(
        47,
        "Config CDN Resolution: missing additional config name <%1\$s>, alternative 2".format(
            additionalConfigName
        )
    )
    class IntegrationScriptRetrievalError(
        val url: URL,
        val exceptionDescription: String
    ) : SdkError(
        48,
        "Integration Script: retrieval from <%1\$s> failed with error <%2\$s>".format(
            url.toString(),
            exceptionDescription
        )
    )

    class DownloadRetrievalError(
        val url: URL,
        val exceptionDescription: String
    ) : SdkError(
        49,
        "Download: retrieval from <%1\$s> failed with error <%2\$s>".format(
            url.toString(),
            exceptionDescription
        )
    )
    class DownloadNoDataError(
        val url: URL
    ) : SdkError(
        50,
        "Download: <%1\$s> returned no data".format(
            url.toString()
        )
    )
    /**
     * Only url, statusCode and responseMessage go into the text. headerFields is kept as a
     * property but never formatted, so headers must be read from that field. %2$d prints
     * statusCode as a decimal integer, so 404 with "Not Found" gives "responded with failure code
     * <404> and message <Not Found>".
     */
    class DownloadFailureCodeError(
        val url: URL,
        val statusCode: Int,
        val responseMessage: String,
        val headerFields: Map<String, List<String>>
    ) : SdkError(
        51,
        "Download: <%1\$s> responded with failure code <%2\$d> and message <%3\$s>".format(
            url.toString(),
            statusCode,
            responseMessage
        )
    )

    /**
     * Null content (code 53) and a missing input stream (code 54) are separate from
     * DownloadNoDataError (code 50), so handlers can tell which stage produced nothing.
     */
    class DownloadNullContentError(
        val url: URL
    ) : SdkError(
        53,
        "Download: retrieved from <%1\$s> content <null>".format(
            url.toString()
        )
    )
    class DownloadMissingStreamError(
        val url: URL
    ) : SdkError(
        54,
        "Download: <%1\$s> input stream missing".format(
            url.toString()
        )
    )
    class UploadError(
        val url: URL,
        val exceptionDescription: String
    ) : SdkError(
        55,
        "Upload: <%1\$s> failed with error: <%2\$s>".format(
            url.toString(),
            exceptionDescription
        )
    )
    class UploadConnectError(
        val url: URL
    ) : SdkError(
        58,
        "Upload: <%1\$s> could not connect".format(
            url.toString()
        )
    )
    class UploadOutputStreamMissingError(
        val url: URL
    ) : SdkError(
        59,
        "Upload: <%1\$s> output stream missing".format(
            url.toString()
        )
    )
    class UploadInputStreamMissingError(
        val url: URL
    ) : SdkError(
        60,
        "Upload: <%1\$s> input stream missing".format(
            url.toString()
        )
    )
    /**
     * The connection class is kept as a property and named through Class.canonicalName. For a
     * class with no canonical name, such as an anonymous one, canonicalName is null and %2$s
     * prints it as null.
     */
    class UploadUnexpectedConnectionError(
        val url: URL,
        val type: Class<out URLConnection>
    ) : SdkError(
        61,
        "Upload: <%1\$s> connection has unexpected class <%2\$s>".format(
            url.toString(),
            type.canonicalName
        )
    )
    /**
     * The composition case keeps both the input URL and the rebuilt URI string, while the
     * decomposition case below keeps only the URL.
     */
    class CacheBreakerCompositionError(
        val url: URL,
        val modifiedURIString: String
    ) : SdkError(
        62,
        "Cache Breaker: composition error for <%1\$s> from <%2\$s>".format(
            url.toString(),
            modifiedURIString
        )
    )
    class CacheBreakerDecompositionError(
        val url: URL
    ) : SdkError(
        63,
        "Cache Breaker: decomposition error for <%1\$s>".format(
            url.toString()
        )
    )
    class IntegrationScriptVersionError(
        val errorDescription: String
    ) : SdkError(
        64,
        "Integration Script Version: decoding failed with error <%1\$s>".format(
            errorDescription
        )
    )
    /**
     * string fills the slot after "failed with error", so whatever the caller passes appears there
     * as is.
     */
    class EnvironmentUrlRegexError(
        val string: String
    ) : SdkError(
        65,
        "Environment Matching URL Regex: decoding failed with error <%1\$s>".format(
            string
        )
    )

    /**
     * Across the Native Ad cases, only parameters declared with val survive as properties: target,
     * argument, and the first type of NativeAdUcError. detail and the other type arguments only
     * build the message.
     */
    class NativeAdGcError(
        detail: String
    ) : SdkError(
        66,
        "Native Ad: GC error <%1\$s>".format(
            detail
        )
    )
    /**
     * canonicalName is null for anonymous and local classes, and the elvis turns that into an
     * empty string, so such a class shows as <>.
     */
    class NativeAdUcError(
        val type: Class<*>,
        otherType: Class<*>
    ) : SdkError(
        67,
        "Native Ad: UC error <%1\$s> <%2\$s>".format(
            type.canonicalName ?: "",
            otherType.canonicalName ?: ""
        )
    )
    /**
     * The slot order here is type, detail, target text, target class. NativeAdIlmError uses type,
     * target text, target class, detail, so anything parsing these messages must follow each
     * case's own order.
     */
    class NativeAdOtError(
        type: Class<*>,
        val target: Any,
        detail: String
    ) : SdkError(
        68,
        "Native Ad: OT error <%1\$s> <%2\$s> <%3\$s> <%4\$s>".format(
            type.canonicalName ?: "",
            detail,
            target.toString(),
            target.javaClass.canonicalName ?: ""
        )
    )
    class NativeAdLmError(
        detail: String
    ) : SdkError(
        69,
        "Native Ad: LM error <%1\$s>".format(
            detail
        )
    )
    class NativeAdMmError(
        type: Class<*>,
        detail: String
    ) : SdkError(
        70,
        "Native Ad: MM error <%1\$s> <%2\$s>".format(
            type.canonicalName ?: "",
            detail
        )
    )
    class NativeAdMsError(
        type: Class<*>,
        detail: String
    ) : SdkError(
        71,
        "Native Ad: MS error <%1\$s> <%2\$s>".format(
            type.canonicalName ?: "",
            detail
        )
    )
    class NativeAdMcError(
        type: Class<*>,
        detail: String,
        extraDetail: String
    ) : SdkError(
        72,
        "Native Ad: MC error <%1\$s> <%2\$s> <%3\$s>".format(
            type.canonicalName ?: "",
            detail,
            extraDetail
        )
    )
    /**
     * target.toString() runs while the message is built, so the target's own toString executes
     * inside this constructor, and any exception it throws escapes from construction.
     */
    class NativeAdIlmError(
        type: Class<*>,
        val target: Any,
        detail: String
    ) : SdkError(
        73,
        "Native Ad: ILM error <%1\$s> <%2\$s> <%3\$s> <%4\$s>".format(
            type.canonicalName ?: "",
            target.toString(),
            target.javaClass.canonicalName ?: "",
            detail
        )
    )
    /**
     * The fourth slot is filled with a fixed literal rather than an argument, so every message of
     * this case has the same text there.
     */
    class NativeAdImsError(
        type: Class<*>,
        val target: Any
    ) : SdkError(
        74,
        "Native Ad: IMS error <%1\$s> <%2\$s> <%3\$s> <%4\$s>".format(
            type.canonicalName ?: "",
            target.toString(),
            target.javaClass.canonicalName ?: "",
            "GURIM"
        )
    )
    /**
     * Uses the same first four slots as NativeAdImsError, including the fixed literal, and appends
     * detail as the fifth.
     */
    class NativeAdImcError(
        type: Class<*>,
        val target: Any,
        detail: String
    ) : SdkError(
        75,
        "Native Ad: IMC error <%1\$s> <%2\$s> <%3\$s> <%4\$s> <%5\$s>".format(
            type.canonicalName ?: "",
            target.toString(),
            target.javaClass.canonicalName ?: "",
            "GURIM",
            detail
        )
    )
    /**
     * Shares the "OT error" wording with NativeAdOtError but has code 76 and six slots, so the
     * code, not the text, tells the two apart. argument is kept and rendered both through toString
     * and through its class's canonical name.
     */
    class NativeAdOtMultiError(
        type: Class<*>,
        val target: Any,
        val argument: Any
    ) : SdkError(
        76,
        "Native Ad: OT error <%1\$s> <%2\$s> <%3\$s> <%4\$s> <%5\$s> <%6\$s>".format(
            type.canonicalName ?: "",
            target.toString(),
            target.javaClass.canonicalName ?: "",
            "GURIM",
            argument.toString(),
            argument.javaClass.canonicalName ?: ""
        )
    )

    class NativeAdDataError(
        val errorDescription: String
    ) : SdkError(
        84,
        "Native Ad Data: error <%1\$s>".format(
            errorDescription
        )
    )


    /**
     * The original Throwable is kept in error but is not passed as the cause, so cause stays null
     * and a printed stack trace shows only this error; read error to reach the original. A
     * throwable with a null message gives "Lorvemex: unexpected error <>".
     */
    class UnexpectedError(
        val error: Throwable
    ) : SdkError(
        86,
        "Lorvemex: unexpected error <%1\$s>".format(
            error.message ?: ""
        )
    )
}
