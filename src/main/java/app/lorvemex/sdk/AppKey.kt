/*
 * Checks and builds app keys by matching the string against a compiled pattern. The compile step
 * can itself fail, so `validate` reports a malformed key and a failed compile as different errors.
 * `parse` wraps either one in a creation error, and `fromChecked` builds a key without checking.
 */
package app.lorvemex.sdk

import kotlinx.serialization.Serializable

/**
 * @property value String value of PropertyId
 */
@Serializable(JsonCodecs.PropertyIdSerializer::class)
public class AppKey(public val value: String) {

    companion object {

        /**
         * The pattern is compiled again on each call. A string passes only if it is exactly 27
         * characters from the class. A failed compile becomes a check error that carries its
         * description.
         */
        fun validate(string: String): Result<Unit, SdkError> {
            val regexPattern = JsonCodecs.Codecs.compileRegex("^[0-9a-zA-Z-_]{27}$")
            return when (regexPattern) {
                is Result.Success ->
                    if (regexPattern.value.matcher(string).matches()) Result.Success(Unit)
                    else Result.Failure(SdkError.PropertyIdFormatError(string))
                is Result.Failure -> Result.Failure(SdkError.PropertyIdCheckError(string, regexPattern.error.description))
            }
        }

        /**
         * A key is created only after `validate` succeeds. Any validation error's description is
         * carried into the creation error.
         */
        fun parse(string: String): Result<AppKey, SdkError> =
            when (val validation = validate(string)) {
                is Result.Success -> Result.Success(AppKey(string))
                is Result.Failure -> Result.Failure(SdkError.PropertyIdCreationError(string, validation.error.description))
            }

        /**
         * Runs no validation, so callers must pass a string that is already known to be valid.
         */
        internal fun fromChecked(checkedString: String): AppKey = AppKey(checkedString)
    }
}
