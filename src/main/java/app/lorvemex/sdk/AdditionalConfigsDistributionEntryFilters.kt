/*
 * Pairs an optional include filter with an optional exclude filter, and either may be left out as
 * null.
 */
package app.lorvemex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized output refers to this type by the fixed serial name below rather than by its Kotlin
 * package path.
 */
@Serializable
@SerialName("com.lorvemex.sdk.ConfigCDN.AdditionalConfigsDistributionEntryFilters")
class AdditionalConfigsDistributionEntryFilters (
    val include: app.lorvemex.sdk.AdditionalConfigsDistributionEntryFilter? = null,
    val exclude: app.lorvemex.sdk.AdditionalConfigsDistributionEntryFilter? = null
) {
    companion object {
    }
}
