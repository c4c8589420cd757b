/*
 * Serializable config entry pairing an optional alternative property key, decoded by
 * JsonCodecs.PropertyIdSerializer, with required CDN settings; a missing key decodes to null.
 */
package app.lorvemex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorvemex.sdk.ConfigCDN.AdditionalConfig")
internal class AdditionalConfig (
    @SerialName("propertyId.alternative")
    @Serializable(JsonCodecs.PropertyIdSerializer::class)
    val propertyIdAlternative: AppKey? = null,
    val settings: CdnSettings,
) {
    companion object
}
