/*
 * Holds one search result as a parcelable value with active listings, four optional groups of
 * non-active listings each with its own paging range and total, and the combined list and count
 * built from them.
 */
package com.melrerex.API.response

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.Listing
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchResponse(
    val activeListings: List<Listing>,
    val sold: Inner?,
    val withdrawn: Inner?,
    val expired: Inner?,
    val terminated: Inner?,
    val start: Int,
    val stop: Int,
    val total: Int,
    val regionId: Int,
    val points: List<LatLng>
) : Parcelable {
    @Parcelize
    data class Inner(
        val listings: List<Listing>,
        val start: Int,
        val stop: Int,
        val total: Int
    ) : Parcelable

    /**
     * Active listings come first, then sold, withdrawn, expired and terminated; a null group adds
     * nothing. The list is rebuilt from the constructor fields rather than parceled.
     */
    @IgnoredOnParcel
    val allListings = activeListings +
            (sold?.listings ?: emptyList()) +
            (withdrawn?.listings ?: emptyList()) +
            (expired?.listings ?: emptyList()) +
            (terminated?.listings ?: emptyList())

    /**
     * For example, total 10 with sold.total 4 and the other groups null gives 14.
     */
    @IgnoredOnParcel
    val allTotal = total + (sold?.total ?: 0) +
            (withdrawn?.total ?: 0) +
            (expired?.total ?: 0) +
            (terminated?.total ?: 0)
}
