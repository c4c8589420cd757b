/*
 * Serializable filter holding an optional SDK version string and Android filter, the latter read
 * from the input key "Android".
 */
package app.lorvemex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorvemex.sdk.ConfigCDN.AdditionalConfigsDistributionEntryFilter")
class AdditionalConfigsDistributionEntryFilter (
    val sdkVersionString: String? = null,
    @SerialName("Android")
    val android: AndroidFilter? = null,
) {
    companion object
}
