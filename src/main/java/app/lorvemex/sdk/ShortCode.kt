package app.lorvemex.sdk

import kotlinx.serialization.Serializable

@Serializable(with = JsonCodecs.IntegrationScriptVersionSerializer::class)
public class ShortCode(public val value: String) {

    companion object {
        /**
         * Twelve zero characters; of() applies no format check to any value.
         */
        public val zero: ShortCode = ShortCode("000000000000")

        /**
         * Create short code with given shortcode string.
         *
         * @param value String value of the shortcode.
         * @return ShortCode object.
         */
        fun of(value: String): ShortCode {
            return ShortCode(value)
        }
    }
}
