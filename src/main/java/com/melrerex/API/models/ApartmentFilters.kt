/*
 * Holds apartment filter options as sixteen string lists; as a data class, it gets equality,
 * hashing and copy over all of them.
 */
package com.melrerex.API.models

/**
 * Rents and square footage are strings too, so nothing here checks ranges; cities and zipCodes
 * have no paired Value list.
 */
data class ApartmentFilters(
    val cities: List<String>,
    val zipCodes: List<String>,
    val districts: List<String>,
    val districtsValue: List<String>,
    val bedroom: List<String>,
    val bedroomValue: List<String>,
    val bathroom: List<String>,
    val bathroomValue: List<String>,
    val minRent: List<String>,
    val minRentValue: List<String>,
    val maxRent: List<String>,
    val maxRentValue: List<String>,
    val minSqft: List<String>,
    val minSqftValue: List<String>,
    val maxSqft: List<String>,
    val maxSqftValue: List<String>
)
