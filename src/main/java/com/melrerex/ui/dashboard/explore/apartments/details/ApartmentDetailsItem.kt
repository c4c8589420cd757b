/*
 * Models each row of the apartment details screen as one sealed hierarchy, so code that handles
 * rows can match on every kind with an exhaustive when. Each subclass holds only the data its row
 * needs and supplies a stableId built by HashUtil from a fixed tag string. Kinds that may appear
 * more than once also mix in a number from their own data. Kinds built from the tag alone give
 * every instance the same id, so two rows of such a kind in one list would share it.
 */
package com.melrerex.ui.dashboard.explore.apartments.details

import com.google.android.gms.maps.model.LatLng
import com.melrerex.HashUtil
import com.melrerex.API.models.AmenitiesGroup
import com.melrerex.API.models.ApartmentDetailContainer
import com.melrerex.API.models.ApartmentListing
import com.melrerex.API.models.ApartmentListingDetails
import com.melrerex.API.models.AutocompletePlace
import com.melrerex.API.models.FloorPlansGroup
import com.melrerex.API.models.Listing
import com.melrerex.API.models.School

sealed class ApartmentDetailsItem {
    /**
     * Each subclass declares this in its class body rather than its constructor, so data class
     * equals, hashCode and copy ignore it. It is computed once, when the instance is built.
     */
    abstract val stableId: Long

    data class ListingHeader(
        val name: String,
        val address: String,
        val city: String,
        val state: String,
        val zip: String,
        val photos: List<ApartmentListingDetails.Photo>
    ) : ApartmentDetailsItem() {
        /**
         * Depends only on the tag, so a header with new name, address or photos keeps the same id.
         */
        override val stableId: Long = HashUtil.hashString("listing-header")
    }

    /**
     * catsPolicy and dogsPolicy are plain Ints, and their meaning is left to whatever renders this
     * row.
     */
    data class ListingPetPolicy(
        val catsPolicy: Int,
        val dogsPolicy: Int
    ) : ApartmentDetailsItem() {
        override val stableId: Long = HashUtil.hashString("listing-pet-policy")
    }

    data class ListingMap(
        val apartment: ApartmentListingDetails,
        val latLng: LatLng
    ) : ApartmentDetailsItem() {
        override val stableId: Long = HashUtil.hashString("listing-map")
    }

    data class ListingAmenities(
        val amenitiesGroup: AmenitiesGroup
    ) : ApartmentDetailsItem() {
        /**
         * The group's title tells the community and unit amenities apart, so both rows can coexist.
         */
        override val stableId: Long =
            HashUtil.hashStringWithLong("listing-amenities", amenitiesGroup.nameResId.toLong())
    }

    data class ListingFloorPlanCard(
        val apartment: ApartmentListingDetails,
        val floorPlansGroups: List<FloorPlansGroup>
    ) : ApartmentDetailsItem() {
        override val stableId: Long = HashUtil.hashString("listing-floor-plan-card")
    }

    data class ListingFloorPlans(
        val floorPlansGroups: List<FloorPlansGroup>
    ) : ApartmentDetailsItem() {
        override val stableId: Long = HashUtil.hashString("listing-floor-plans")
    }

    /**
     * Keyed by school.id, so several schools can be listed side by side; two entries with the same
     * id would collide.
     */
    data class ListingSchool(val school: School) : ApartmentDetailsItem() {
        override val stableId: Long =
            HashUtil.hashStringWithLong("listing-school", school.id)
    }

    /**
     * Has no data, so a single object instance serves every use.
     */
    object SchoolsDisclaimerItem : ApartmentDetailsItem() {
        override val stableId: Long = HashUtil.hashString("listing-schools-disclaimer")
    }

    data class ListingDetailsList(
        val labelResId: Int,
        val items: List<ApartmentDetailContainer>
    ) : ApartmentDetailsItem() {
        /**
         * labelResId tells the fees and other details lists apart. Two details lists with the same
         * label would share one id.
         */
        override val stableId: Long =
            HashUtil.hashStringWithLong("listing-details-list", labelResId.toLong())
    }

    data class ListingCommuteTime(
        val address: String,
        val places: List<AutocompletePlace>
    ) : ApartmentDetailsItem() {
        override val stableId: Long = HashUtil.hashString("listing-commute-time")
    }

    data class ListingSimilarHomes(
        val listings: List<Listing>
    ) : ApartmentDetailsItem() {
        override val stableId: Long = HashUtil.hashString("listing-similar-homes")
    }

    data class ListingNearbyApartments(
        val listings: List<ApartmentListing>
    ) : ApartmentDetailsItem() {
        override val stableId: Long = HashUtil.hashString("listing-nearby-apartments")
    }

    data class ListingOfficeHours(
        val labelResId: Int,
        val officeHours: List<ApartmentListingDetails.OfficeHours>,
    ) : ApartmentDetailsItem() {
        /**
         * Unlike ListingDetailsList, labelResId is not part of this id, so office-hours rows with
         * different labels still share one id.
         */
        override val stableId: Long = HashUtil.hashString("listing-office-hours")
    }

    data class Button(
        val labelResId: Int,
        val apartments: ApartmentListingDetails
    ) : ApartmentDetailsItem() {
        /**
         * The id ignores labelResId and the apartment, so every Button gets the same id.
         */
        override val stableId: Long = HashUtil.hashString("button")
    }

    data class ListingContactInfo(
        val contact: ApartmentListingDetails.Contact,
    ) : ApartmentDetailsItem() {
        override val stableId: Long = HashUtil.hashString("listing-contact-info")
    }

    data class Header(
        val resId: Int
    ) : ApartmentDetailsItem() {
        /**
         * Keyed by resId, so section headers with different titles get distinct ids.
         */
        override val stableId: Long = HashUtil.hashStringWithLong("header", resId.toLong())
    }

    object DisclaimerItem : ApartmentDetailsItem() {
        /**
         * Uses a different tag from SchoolsDisclaimerItem, so both disclaimers can appear in one
         * list without colliding.
         */
        override val stableId: Long = HashUtil.hashString("listing-disclaimer")
    }
}
