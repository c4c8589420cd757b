/*
 * Converts a Gson-parsed apartment detail response into the app's ApartmentListingDetails model.
 * The outer container holds the raw fields, most of them nullable strings.
 * toApartmentListingDetails turns nulls into empty strings, zeros or empty lists, parses the
 * numeric strings, and hands each nested object to its own converter. Floor units arrive as a map
 * from unit type to plans and leave as groups that carry their lowest and highest price. No state
 * is kept outside each instance's own fields, so the converters can be called in any order.
 */
package com.melrerex.API.models

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.melrerex.API.response.SearchResponseContainer
import com.melrerex.normalizeId
import com.melrerex.parseInt
import com.melrerex.parseLong
import com.melrerex.parseUri
import com.melrerex.androidapp.R

@Keep
data class ApartmentListingDetailsContainer(
    @SerializedName("address")
    val address: String?,
    @SerializedName("baths_max")
    val bathsMax: String?,
    @SerializedName("baths_min")
    val bathsMin: String?,
    @SerializedName("catallowed")
    val catallowed: Int?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("community_amenities")
    val communityAmenities: List<String>?,
    @SerializedName("contact")
    val contact: ContactContainer,
    @SerializedName("description")
    val description: String?,
    @SerializedName("dogallowed")
    val dogallowed: Int?,
    @SerializedName("favorited")
    val favorited: Int?,
    @SerializedName("fees")
    val fees: FeesContainer,
    @SerializedName("floor_plans")
    val floorPlans: List<String>?,
    @SerializedName("floor_units")
    var floorUnits: Map<String, List<FloorPlanContainer>>,
    @SerializedName("general")
    val general: GeneralContainer,
    @SerializedName("gps")
    val gps: List<Double>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("location")
    val location: LocationContainer,
    @SerializedName("name")
    val name: String?,
    @SerializedName("nearby_apartments")
    val nearbyApartments: NearbyApartmentsContainer,
    @SerializedName("photos")
    val photos: List<String>?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("price_max")
    val priceMax: String?,
    @SerializedName("price_min")
    val priceMin: String?,
    @SerializedName("schools")
    val schoolsContainer: SchoolsContainer,
    @SerializedName("shareurl")
    val shareurl: String?,
    @SerializedName("similar_listings")
    val similarListings: SearchResponseContainer,
    @SerializedName("state")
    val state: String?,
    @SerializedName("unit_amenities")
    val unitAmenities: List<String>?,
    @SerializedName("unitsize_max")
    val unitsizeMax: String?,
    @SerializedName("unitsize_min")
    val unitsizeMin: String?,
    @SerializedName("unittype_max")
    val unittypeMax: String?,
    @SerializedName("unittype_min")
    val unittypeMin: String?,
    @SerializedName("zip")
    val zip: String?,
) {

    // Walks floorUnits in the map's own iteration order and builds one group per unit type. For
    // example, {"1BR": [a, b], "2BR": []} yields a single "1BR" group holding two plans.
    private fun toFloorPlansGoups(): List<FloorPlansGroup> {
        val floorPlansGroups = mutableListOf<FloorPlansGroup>()

        for ((type, floorPlanList) in floorUnits) {
            val currentList = mutableListOf<FloorPlan>()
            // A null plan list for a type is handled like an empty one, so the inner loop adds
            // nothing for it.
            val safeList = if (floorPlanList != null) floorPlanList else emptyList<FloorPlanContainer>()
            for (current in safeList) {
                currentList.add(current.convertToFloorPlan())
            }
            // Types with no plans are dropped, so every group passed to toFloorPlansGroup has at
            // least one plan.
            if (currentList.isNotEmpty()) {
                floorPlansGroups.add(toFloorPlansGroup(type, currentList))
            }
        }
        return floorPlansGroups
    }

    // Finds the lowest and highest price in one pass. For example, prices 1200, 950 and 1500 give
    // min 950 and max 1500. max starts at 0, so it never drops below 0.
    private fun toFloorPlansGroup(type: String?, floorPlanList: List<FloorPlan>): FloorPlansGroup {
        var min = Int.MAX_VALUE
        var max = 0
        for (current in floorPlanList) {
            // Int.MAX_VALUE marks that no price has been seen yet, so the first plan always sets
            // min.
            if (min == Int.MAX_VALUE) {
                min = current.price
            } else if (current.price < min) {
                min = current.price
            }

            if (current.price > max){
                max = current.price
            }
        }
        // Only an empty list leaves the marker in place, and then min is reported as 0, matching
        // max.
        if (min == Int.MAX_VALUE) {
            min = 0
        }
        val safeType = type ?: ""
        return FloorPlansGroup(safeType, min, max, floorPlanList)
    }

    // A null numeric string gives 0 without calling the parser. Only a value of exactly 1 picks
    // the "allowed" text for cats or dogs; null, 0 and any other value pick "not allowed". gps
    // index 0 is latitude and index 1 is longitude, each 0.0 when absent, so [40.5] gives
    // LatLng(40.5, 0.0). Photos that parseUri maps to null are dropped. fullAddress joins the raw
    // parts, so "A", "B", "C", "D" gives "A, B, C D".
    fun toApartmentListingDetails(): ApartmentListingDetails = ApartmentListingDetails(
        address = address.orEmpty(),
        bathsMax = bathsMax?.let { parseInt(bathsMax) } ?: 0,
        bathsMin = bathsMin?.let { parseInt(bathsMin) } ?: 0,
        catAllowed = if (catallowed == 1) R.string.catAllowed else R.string.catNotAllowed,
        city = city ?: "",
        communityAmenities = communityAmenities ?: emptyList(),
        contact = contact.toContact(),
        description = description ?: "",
        dogAllowed = if (dogallowed == 1) R.string.dogAllowed else R.string.dogNotAllowed,
        favorited = favorited ?: 0,
        fees = fees.toFeesContainer(),
        floorPlans = floorPlans ?: emptyList(),
        floorUnits = toFloorPlansGoups(),
        general = general.toGeneral(),
        gps = LatLng(gps?.getOrNull(0) ?: 0.0, gps?.getOrNull(1) ?: 0.0),
        id = id.normalizeId(),
        location = location.toLocation(),
        name = name ?: "",
        nearbyApartments = nearbyApartments.toNearbyApartments(),
        photos = photos?.mapNotNull { parseUri(it)} ?: emptyList(),
        price = price ?: "",
        priceMax = priceMax?.let { parseLong(priceMax) } ?: 0L,
        priceMin = priceMin?.let { parseLong(priceMin) } ?: 0L,
        schools = schoolsContainer.toSchools(),
        shareUrl = parseUri(shareurl),
        similarListings = similarListings.toSearchResponse(),
        state = state ?: "",
        unitAmenities = unitAmenities ?: emptyList(),
        unitSizeMax = unitsizeMax?.let { parseLong(it) } ?: 0L,
        unitSizeMin = unitsizeMin?.let { parseLong(it) } ?: 0L,
        unitTypeMax = unittypeMax?.let { parseInt(it) } ?: 0,
        unitTypeMin = unittypeMin?.let { parseInt(it) } ?: 0,
        zip = zip ?: "",
        fullAddress = String.format("%s, %s, %s %s", address.orEmpty(), city.orEmpty(), state.orEmpty(), zip.orEmpty())
    )

    // Holds a listing's contact details. Each missing text field becomes an empty string.
    @Keep
    data class ContactContainer(
        @SerializedName("name")
        val name: String?,
        @SerializedName("office_hours")
        val officeHours: String?,
        @SerializedName("office_hours_list")
        val officeHoursList: List<OfficeHoursContainer>?,
        @SerializedName("phone")
        val phone: String?,
    ) {
        // A missing office-hours list gives an empty list. Otherwise each entry is converted in
        // its original order.
        private fun toOfficeHoursList(): List<ApartmentListingDetails.OfficeHours> {
            val result = mutableListOf<ApartmentListingDetails.OfficeHours>()
            val safeList = officeHoursList ?: emptyList()
            for (current in safeList) {
                result.add(current.toOfficeHours())
            }
            return result
        }

        fun toContact(): ApartmentListingDetails.Contact = ApartmentListingDetails.Contact(
            name = name ?: "",
            officeHours = officeHours ?: "",
            officeHoursList = toOfficeHoursList(),
            phone = phone ?: "",
        )
    }

    // The JSON keys here are display labels that contain spaces, and each must match the response
    // text exactly.
    @Keep
    data class FeesContainer(
        @SerializedName("Administration Fee")
        val administrationFee: String?,
        @SerializedName("Application Fee")
        val applicationFee: String?,
        @SerializedName("Deposit")
        val deposit: String?,
        @SerializedName("Monthly Pet Rent")
        val monthlyPetRent: String?,
    ) {
        /**
         * Fees stay as text without parsing, and a missing fee becomes an empty string.
         */
        fun toFeesContainer(): ApartmentListingDetails.Fees = ApartmentListingDetails.Fees(
            administrationFee = administrationFee ?: "",
            applicationFee = applicationFee ?: "",
            deposit = deposit ?: "",
            monthlyPetRent = monthlyPetRent ?: ""
        )
    }

    // The fields are private and are read only by convertToFloorPlan. bathCount.toInt() drops the
    // fraction, so 1.75 baths give 1 full bath and 1 half bath. The diagram and share URLs both go
    // through parseUri.
    @Keep
    class FloorPlanContainer(
        @SerializedName("name")
        private val name: String,
        @SerializedName("bed")
        private val bedCount: Int,
        @SerializedName("bath")
        private val bathCount: Float,
        @SerializedName("sqft")
        private val sqft: Int,
        @SerializedName("price")
        private val price: Int,
        @SerializedName("unittype")
        private val unitType: String,
        @SerializedName("floor_plan")
        private val diagramUrlString: String,
        @SerializedName("washer_dryer")
        private val washerDryer: String?,
        @SerializedName("share_url")
        private val shareUrl: String?
    ) {
        /**
         * For example, bath 2.5 gives fullBathCount 2 and halfBathCount 1, and bath 2.0 gives 2
         * and 0.
         */
        fun convertToFloorPlan(): FloorPlan = FloorPlan(
            name = name,
            price = price,
            bedCount = bedCount,
            fullBathCount = bathCount.toInt(),
            // any fractional part counts as one half bath
            halfBathCount = if (bathCount % 1 > 0) 1 else 0,
            sqFt = sqft,
            diagram = parseUri(diagramUrlString),
            unitType = unitType,
            washerDryer = washerDryer,
            shareUrl = parseUri(shareUrl)
        )
    }

    // Like FeesContainer, this maps display-label keys. The values are copied unchanged, with no
    // empty-string defaults.
    @Keep
    data class GeneralContainer(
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
    ) {
        fun toGeneral(): ApartmentListingDetails.General = ApartmentListingDetails.General(
            managedBy = managedBy,
            petsAllowed = petsAllowed,
            rent = rent,
            unitSize = unitSize,
            unitType = unitType,
            numberOfUnits = numberOfUnits,
            yearBuilt = yearBuilt
        )
    }

    // Holds the listing's location as five text fields keyed by display labels.
    @Keep
    data class LocationContainer(
        @SerializedName("Address")
        val address: String,
        @SerializedName("City")
        val city: String,
        @SerializedName("County")
        val county: String,
        @SerializedName("State")
        val state: String,
        @SerializedName("Zip Code")
        val zipCode: String,
    ) {
        /**
         * The arguments are passed by position, so their order must follow Location's parameter
         * order. All five are strings, so a reordered parameter list would still compile and would
         * swap fields without any error.
         */
        fun toLocation(): ApartmentListingDetails.Location =
            ApartmentListingDetails.Location(address, city, county, state, zipCode)
    }

    // start, stop and total are copied unchanged. Only the listings list gets a null default.
    @Keep
    data class NearbyApartmentsContainer(
        @SerializedName("listings")
        val listings: List<ApartmentListingContainer>?,
        @SerializedName("start")
        val start: Int,
        @SerializedName("stop")
        val stop: Int,
        @SerializedName("total")
        val total: Int,
    ) {
        /**
         * A missing listings list gives an empty list. Otherwise each entry is converted in its
         * original order.
         */
        private fun toApartmentListing(): List<ApartmentListing> {
            val result = mutableListOf<ApartmentListing>()
            val safeList = listings ?: emptyList()
            for (current in safeList) {
                result.add(current.toApartmentListing())
            }
            return result
        }

        fun toNearbyApartments(): ApartmentListingDetails.NearbyApartments =
            ApartmentListingDetails.NearbyApartments(
                listings = toApartmentListing(),
                start = start,
                stop = stop,
                total = total,
            )
    }

    // Holds one day's display text and hours text for the contact's office hours.
    @Keep
    data class OfficeHoursContainer(
        @SerializedName("dispDay")
        val dispDay: String,
        @SerializedName("dispHours")
        val dispHours: String
    ) {
        fun toOfficeHours(): ApartmentListingDetails.OfficeHours =
            ApartmentListingDetails.OfficeHours(dispDay = dispDay, dispHours = dispHours)
    }

    // The JSON keys E, M and S hold the elementary, middle and high school. Any of them can be
    // absent.
    @Keep
    data class SchoolsContainer(
        @SerializedName("E")
        val elementary: SchoolContainer?,
        @SerializedName("M")
        val middle: SchoolContainer?,
        @SerializedName("S")
        val high: SchoolContainer?
    ) {
        /**
         * listOfNotNull skips the school levels that are absent and keeps the order elementary,
         * middle, high. Each level passes its own JSON key to toSchool. If only E and S are
         * present, the result has two entries.
         */
        fun toSchools(): List<School> = listOfNotNull(
            elementary?.toSchool("E"),
            middle?.toSchool("M"),
            high?.toSchool("S")
        )
    }
}
