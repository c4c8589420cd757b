/*
 * Chooses between an in-app value and a CDN value for one setting according to a named policy, and
 * the serial names are the strings used in serialized form.
 */
package app.lorvemex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorvemex.sdk.ConfigMergePolicy")
internal enum class ConfigMergePolicy {
    @SerialName("cdnAppendedInApp")
    CDNAppendedByInApp,
    @SerialName("cdnMutatedByInApp")
    CDNMutatedByInApp,
    @SerialName("cdnOverwrittenByInApp")
    CDNOverwrittenByInApp,
    @SerialName("inApp")
    InApp,
    @SerialName("inAppAppendedCDN")
    InAppAppendedByCDN,
    @SerialName("inAppMutatedByCDN")
    InAppMutatedByCDN,
    @SerialName("inAppOverwrittenByCDN")
    InAppOverwrittenByCDN;

    companion object {
        /**
         * For the Appended and Overwritten policies, the result is whichever side's non-null value
         * takes priority. For the Mutated policies, a null on the base side always gives null.
         * Example: with CDNMutatedByInApp, cdn=null and inApp=5 gives null, and cdn=3 and inApp=5
         * gives 5.
         */
        fun <T> merge(policy: ConfigMergePolicy, inAppValue: T?, cdnValue: T?): T? = when (policy) {
            CDNAppendedByInApp -> cdnValue ?: inAppValue
            CDNMutatedByInApp -> when {
                cdnValue == null -> null
                inAppValue == null -> cdnValue
                else -> inAppValue
            }
            CDNOverwrittenByInApp -> inAppValue ?: cdnValue
            // Ignores cdnValue completely, so a null in-app value gives null.
            InApp -> inAppValue
            InAppAppendedByCDN -> inAppValue ?: cdnValue
            InAppMutatedByCDN -> when {
                inAppValue == null -> null
                cdnValue == null -> inAppValue
                else -> cdnValue
            }
            InAppOverwrittenByCDN -> cdnValue ?: inAppValue
        }
    }
}
