/*
 * Holds one immutable snapshot of apartment search state: free-text name, zip code and city
 * entries alongside their candidate lists, dropdown-style filters kept as label lists with a
 * selected index, amenity flags, a feature list and a sort key. Every field has a default, so an
 * empty instance can be built and then changed field by field with the data class copy().
 */
package com.melrerex.ui.dashboard.explore.apartments

import com.melrerex.API.models.ApartmentCommunity

/**
 * Most range filters pair a label list with a value list under one selected index, but nothing
 * here keeps the two lists the same length or the index in range. Since every list starts empty, a
 * default index of 0 points at no entry until the lists are filled, so check bounds before
 * reading. The management company filter has labels only, with no value list. copy() is shallow,
 * so copies share the same mutable features ArrayList.
 */
data class ApartmentStateModel(
    val apartmentName: String? = null,
    val apartmentCommunities: List<ApartmentCommunity> = emptyList(),
    val zipCode: String? = null,
    val zipCodes: List<String> = emptyList(),
    val city: String? = null,
    val cities: List<String> = emptyList(),
    val schoolDistrictLabel: List<String> = listOf(),
    val schoolDistrictValue: List<String> = listOf(),
    val schoolDistrictSelectedIndex: Int = 0,
    val managementCompaniesNameLabel: List<String> = listOf(),
    val managementCompaniesNameSelectedIndex: Int = 0,
    val minRentLabel: List<String> = listOf(),
    val minRentValue: List<String> = listOf(),
    val minRentSelectedIndex: Int = 0,
    val maxRentLabel: List<String> = listOf(),
    val maxRentValue: List<String> = listOf(),
    val maxRentSelectedIndex: Int = 0,
    val minBedroomLabel: List<String> = listOf(),
    val minBedroomValue: List<String> = listOf(),
    val minBedroomSelectedIndex: Int = 0,
    val maxBedroomLabel: List<String> = listOf(),
    val maxBedroomValue: List<String> = listOf(),
    val maxBedroomSelectedIndex: Int = 0,
    val minBathroomLabel: List<String> = listOf(),
    val minBathroomValue: List<String> = listOf(),
    val minBathroomSelectedIndex: Int = 0,
    val maxBathroomLabel: List<String> = listOf(),
    val maxBathroomValue: List<String> = listOf(),
    val maxBathroomSelectedIndex: Int = 0,
    val minSqftSizeLabel: List<String> = listOf(),
    val minSqftSizeValue: List<String> = listOf(),
    val minSqftSizeSelectedIndex: Int = 0,
    val maxSqftSizeLabel: List<String> = listOf(),
    val maxSqftSizeValue: List<String> = listOf(),
    val maxSqftSizeSelectedIndex: Int = 0,
    val isDogAllowed: Boolean = false,
    val isCatAllowed: Boolean = false,
    val isCloseToPublicTransportation: Boolean = false,
    val isSchoolBusStop: Boolean = false,
    val isWheelChairAccess: Boolean = false,
    val isWashingMachine: Boolean = false,
    val isWasher: Boolean = false,
    val isClubHouse: Boolean = false,
    val isBusinessCenter: Boolean = false,
    val isFitnessCenter: Boolean = false,
    val isLaundryFacility: Boolean = false,
    val isPool: Boolean = false,
    val isTennisCourt: Boolean = false,
    val isPicnicArea: Boolean = false,
    val isPlayground: Boolean = false,
    val isElevator: Boolean = false,
    val isCarports: Boolean = false,
    val isGarage: Boolean = false,
    val isGatedEntrance: Boolean = false,
    val features: ArrayList<String> = arrayListOf(),
    val sort: String? = "maxrent"
)
