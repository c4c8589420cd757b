/*
 * Models one apartment listing's full detail record as a tree of Parcelable data classes, so the
 * whole object and its nested types can be passed between Android components through
 * Parcelize-generated code. The nested types use Gson SerializedName keys to bind spaced or
 * capitalized JSON names to Kotlin properties. A few helpers turn parts of the record into display
 * lists. Fee and general fields become label/value rows with empty strings dropped. Amenities
 * become titled groups with empty lists dropped, and photo URIs become Photo entries with an empty
 * description.
 */
package com.melrerex.API.models

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.API.response.SearchResponse
import kotlinx.parcelize.Parcelize
import com.melrerex.androidapp.R

/**
 * Every property must itself be parcelable for the generated parcel code to work, including nested
 * types, Uri, LatLng and SearchResponse. floorUnits is the only var, so it can be reassigned after
 * construction while every other property stays fixed.
 */
@Parcelize
data class ApartmentListingDetails(
    val address: String,
    val bathsMax: Int,
    val bathsMin: Int,

    val catAllowed: Int,
    val city: String,
    val communityAmenities: List<String>,
    val contact: Contact,
    val description: String,
    val dogAllowed: Int,
    val favorited: Int,
    val fees: Fees,
    val floorPlans: List<String>,
    var floorUnits: List<FloorPlansGroup>,
    val general: General,
    val gps: LatLng,
    val id: String?,
    val location: Location,
    val name: String,
    val nearbyApartments: NearbyApartments,
    val photos: List<Uri>,
    val price: String,
    val priceMax: Long,
    val priceMin: Long,
    val schools: List<School>,
    val shareUrl: Uri?,
    val similarListings: SearchResponse,
    val state: String,
    val unitAmenities: List<String>,
    val unitSizeMax: Long,
    val unitSizeMin: Long,
    val unitTypeMax: Int,
    val unitTypeMin: Int,
    val zip: String,
    val fullAddress: String,
) : Parcelable {

    /**
     * Office hours arrive in two forms: as one preformatted string and as a per-day list of
     * OfficeHours.
     */
    @Keep
    @Parcelize
    data class Contact(
        @SerializedName("name")
        val name: String,
        @SerializedName("office_hours")
        val officeHours: String,
        @SerializedName("office_hours_list")
        val officeHoursList: List<OfficeHours>,
        @SerializedName("phone")
        val phone: String
    ) : Parcelable

    @Keep
    @Parcelize
    data class Fees(
        @SerializedName("Administration Fee")
        val administrationFee: String,
        @SerializedName("Application Fee")
        val applicationFee: String,
        @SerializedName("Deposit")
        val deposit: String,
        @SerializedName("Monthly Pet Rent")
        val monthlyPetRent: String
    ) : Parcelable {

        /**
         * Builds rows in a fixed order of administration fee, application fee, deposit, then pet
         * rent, keeping only non-empty values. For example, deposit "" and application fee "50"
         * yield a single Application Fee row. An all-empty Fees gives an empty list, not null.
         */
        fun convertToList() = mutableListOf<ApartmentDetailContainer>().apply {
            if (administrationFee.isNotEmpty()) add(
                ApartmentDetailContainer(
                    "Administration Fee", administrationFee
                )
            )
            if (applicationFee.isNotEmpty()) add(
                ApartmentDetailContainer(
                    "Application Fee", applicationFee
                )
            )
            if (deposit.isNotEmpty()) add(ApartmentDetailContainer("Deposit", deposit))
            if (monthlyPetRent.isNotEmpty()) add(
                ApartmentDetailContainer(
                    "Monthly Pet Rent", monthlyPetRent
                )
            )
        }
    }

    @Keep
    @Parcelize
    data class General(
        @SerializedName("Managed by")
        val managedBy: String,
        @SerializedName("Pets Allowed")
        val petsAllowed: String,
        @SerializedName("Rent")
        val rent: String,
        @SerializedName("Unit Size")
        val unitSize: String,
        @SerializedName("Unit Type")
        val unitType: String,
        @SerializedName("Number of Units")
        val numberOfUnits: String,
        @SerializedName("Year Built")
        val yearBuilt: String
    ) : Parcelable {

        /**
         * Only number of units and year built become rows, in that order. The other General fields
         * are not included, and empty values are skipped, so the result may be empty.
         */
        fun toOtherDetails(): MutableList<ApartmentDetailContainer> {
            return mutableListOf<ApartmentDetailContainer>().apply {
                if (numberOfUnits.isNotEmpty()) add(
                    ApartmentDetailContainer(
                        "Number of Units", numberOfUnits
                    )
                )
                if (yearBuilt.isNotEmpty()) add(
                    ApartmentDetailContainer(
                        "Year Built", yearBuilt
                    )
                )
            }
        }
    }

    /**
     * Holds the address parts under capitalized JSON keys. The top-level address, city, state and
     * zip are separate properties, and nothing here keeps the two sets in sync.
     */
    @Keep
    @Parcelize
    data class Location(
        @SerializedName("Address")
        val address: String,
        @SerializedName("City")
        val city: String,
        @SerializedName("County")
        val county: String,
        @SerializedName("State")
        val state: String,
        @SerializedName("Zip Code")
        val zipCode: String
    ) : Parcelable

    /**
     * start, stop and total describe the slice of nearby results returned. The list is typed as
     * ApartmentListing, not the nested Listings class below.
     */
    @Keep
    @Parcelize
    data class NearbyApartments(
        @SerializedName("listings")
        val listings: List<ApartmentListing>,
        @SerializedName("start")
        val start: Int,
        @SerializedName("stop")
        val stop: Int,
        @SerializedName("total")
        val total: Int,
    ) : Parcelable {

        /**
         * Rent, bed and square-foot bounds are strings while the bath bounds are Int, so minbaths
         * and maxbaths need numeric JSON values to bind.
         */
        @Keep
        @Parcelize
        data class Listings(
            @SerializedName("id")
            val id: String,
            @SerializedName("apartmentid")
            val apartmentid: String,
            @SerializedName("name")
            val name: String,
            @SerializedName("address")
            val address: String,
            @SerializedName("city")
            val city: String,
            @SerializedName("state")
            val state: String,
            @SerializedName("zip")
            val zip: String,
            @SerializedName("minrent")
            val minrent: String,
            @SerializedName("maxrent")
            val maxrent: String,
            @SerializedName("minbeds")
            val minbeds: String,
            @SerializedName("maxbeds")
            val maxbeds: String,
            @SerializedName("minbaths")
            val minbaths: Int,
            @SerializedName("maxbaths")
            val maxbaths: Int,
            @SerializedName("minsqft")
            val minsqft: String,
            @SerializedName("maxsqft")
            val maxsqft: String,
            @SerializedName("photo")
            val photo: Uri,
            @SerializedName("favorited")
            val favorited: Int,
            @SerializedName("gps")
            val gps: LatLng
        ) : Parcelable
    }

    /**
     * One display row per day, pairing a day label with its hours text.
     */
    @Keep
    @Parcelize
    data class OfficeHours(
        @SerializedName("dispDay")
        val dispDay: String,
        @SerializedName("dispHours")
        val dispHours: String
    ) : Parcelable

    /**
     * Wraps each photo URI in order with an empty description, since the record holds no captions;
     * an empty photos list gives an empty result.
     */
    fun toPhotos(): List<Photo> {
        return photos.map {
            Photo(it, "")
        }
    }

    // Built anew on every access
    val amenitiesGroup: List<AmenitiesGroup>
        get() = arrayListOf<AmenitiesGroup>().apply {
            // Community amenities come first, then unit amenities, each titled by a string
            // resource. A group with no entries is left out, so the result holds zero, one or two
            // groups.
            if (communityAmenities.isNotEmpty()) {
                this.add(AmenitiesGroup(R.string.communityAmenitiesTitle, communityAmenities))
            }

            if (unitAmenities.isNotEmpty()) {
                this.add(AmenitiesGroup(R.string.unitAmenitiesTitle, unitAmenities))
            }
        }

    /**
     * description is nullable, though toPhotos always passes an empty string.
     */
    @Parcelize
    data class Photo(
        val url: Uri, val description: String?
    ) : Parcelable
}
