/*
 * Stand-in for the Nimbus SDK (com.adsbynimbus.android:nimbus, here under the package com.valtator;
 * not served by any registry): the auction's winning bid as the ad SDK's Nimbus screens read it.
 */
package com.valtator.request

import com.valtator.NimbusAd

/** A won Nimbus bid, rendered as an ad. */
class NimbusResponse(@JvmField val bid: Bid) : NimbusAd {

    /** The bid's fields, named as in Nimbus's OpenRTB response. */
    class Bid(
        @JvmField val type: String,
        @JvmField val adm: String,
        @JvmField val height: Int,
        @JvmField val bid_in_cents: Int,
        @JvmField val content_type: String?,
        @JvmField val network: String,
        @JvmField val placement_id: String?,
    )

    override fun type(): String = bid.type
    override fun placementId(): String? = bid.placement_id
    override fun markup(): String = bid.adm
    override fun height(): Int = bid.height
    override fun network(): String = bid.network
}
