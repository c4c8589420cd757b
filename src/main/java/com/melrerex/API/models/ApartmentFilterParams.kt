package com.melrerex.API.models

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The criteria of an apartment search, as the search screen builds them: a zip code (search), a
 * management company, or a map area (the four against* bounds), plus the sort. The *Param
 * properties are the query values HarApi.searchApartments takes, in its order; a criterion that
 * is not set goes as "" (the server ignores empty parameters) and an unset bound as null.
 */
@Parcelize
data class ApartmentFilterParams(
    val search: String? = null,
    val managementCompany: String? = null,
    val sortField: String? = null,
    val sort: String? = null,
    val againstMinMapLatitude: Double? = null,
    val againstMaxMapLatitude: Double? = null,
    val againstMinMapLongitude: Double? = null,
    val againstMaxMapLongitude: Double? = null,
) : Parcelable {

    @IgnoredOnParcel
    val apartmentNameParam: String = ""

    // The search screen sets search only for a five-digit query, which is a zip code.
    val zipParam: String get() = search.orEmpty()

    @IgnoredOnParcel
    val cityParam: String = ""

    val managementParam: String get() = managementCompany.orEmpty()

    @IgnoredOnParcel
    val districtParam: String = ""

    @IgnoredOnParcel
    val minRentParam: String = ""

    @IgnoredOnParcel
    val maxRentParam: String = ""

    @IgnoredOnParcel
    val minBedsParam: String = ""

    @IgnoredOnParcel
    val maxBedsParam: String = ""

    @IgnoredOnParcel
    val minBathsParam: String = ""

    @IgnoredOnParcel
    val maxBathsParam: String = ""

    @IgnoredOnParcel
    val minSizeParam: String = ""

    @IgnoredOnParcel
    val maxSizeParam: String = ""

    @IgnoredOnParcel
    val featuresParam: String = ""

    // A sort option picked on the results screen wins over the search screen's default field.
    val sortParam: String get() = sort ?: sortField.orEmpty()

    // The search screen fills againstMin* from the north-east corner and againstMax* from the
    // south-west one; the API takes the north-west and south-east corners.
    val mapToolsNorthWestLat: Double? get() = againstMinMapLatitude
    val mapToolsNorthWestLng: Double? get() = againstMaxMapLongitude
    val mapToolsSouthEastLat: Double? get() = againstMaxMapLatitude
    val mapToolsSouthEastLng: Double? get() = againstMinMapLongitude
}
