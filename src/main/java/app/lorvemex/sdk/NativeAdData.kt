/*
 * Serializable native ad content whose fields are all nullable and private, so only serialization
 * reads them.
 */
package app.lorvemex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorvemex.sdk.NativeAdData")
internal class NativeAdData(
    private val body: String?,
    private val header: String?,
    private val ctaText: String?,
    private val advertiser: String?,
    private val images: List<String>?
)
