/*
 * Builds a compact Parcelable, Gson-annotated copy of a Listing for the multi-select screens.
 * fromListing copies the listing's fields directly, except for two booleans derived from its
 * status at the moment of conversion. formattedPrice turns the optional price into display text.
 * Because it is a data class, equality and hashing cover every constructor field.
 */
package com.melrerex.ui.multiselect

import android.net.Uri
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.API.models.Listing
import com.melrerex.API.models.ListingStatus
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat

@Parcelize
data class MultiSelectListing(
    @SerializedName("id") val id: Int,
    @SerializedName("mls_number") val mlsNumber: String,
    @SerializedName("mls_org_id") val mlsOrgId: Int,
    @SerializedName("is_coming_soon") val isComingSoon: Boolean,
    @SerializedName("is_like_sold") val isLikeSold: Boolean,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip_code") val zipCode: String?,
    @SerializedName("photo") val photo: Uri?,
    @SerializedName("lat_lng") val latLng: LatLng?,
    @SerializedName("price") val price: Int?,
    @SerializedName("sq_ft") val sqFt: Int,
) : Parcelable {

    /**
     * A null price gives "N/A"; otherwise 1234567 becomes "$1,234,567", where '$' is a literal
     * prefix and the grouping separator follows the default locale.
     */
    val formattedPrice: String
        get() = price?.let { DecimalFormat("$#,###,###").format(it) } ?: "N/A"

    companion object {
        /**
         * The status flags are computed once here, so they do not change if the source listing's
         * status changes later.
         */
        fun fromListing(listing: Listing) =
            with(listing) {
                MultiSelectListing(
                    id = id,
                    mlsNumber = mlsNumber,
                    mlsOrgId = mlsOrgId,
                    isComingSoon = status == ListingStatus.COMING_SOON,
                    isLikeSold = status.isLikeSold(),
                    address = address,
                    city = city,
                    state = state,
                    zipCode = zipCode,
                    photo = photo,
                    latLng = latLng,
                    price = price,
                    sqFt = sqFt
                )
            }
    }
}
