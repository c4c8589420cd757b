/*
 * Serializable outcome of a single scan, holding only whether it passed.
 */
package app.lorvemex.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lorvemex.sdk.OneOffScanResult")
internal class OneOffScanResult(
    val isPassed: Boolean
)
