/*
 * Serializable distribution entry with a required weight plus an optional name and filter; the
 * name and filter default to null when absent from input.
 */
package app.lorvemex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorvemex.sdk.ConfigCDN.AdditionalConfigsDistributionEntry")
internal class AdditionalConfigsDistributionEntry (
    val name: String? = null,
    val weight: Double,
    val filter: AdditionalConfigsDistributionEntryFilters? = null,
) {
    companion object
}
