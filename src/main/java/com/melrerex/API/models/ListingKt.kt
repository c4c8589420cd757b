/*
 * Returns new Listing lists with the not-interested or favorite flag set on listings whose
 * mlsNumber matches; the single-number variants wrap the list versions.
 */
@file:JvmName("ListingKt")

package com.melrerex.API.models

fun List<Listing>.updateNotInterestedListing(mlsNumber: String, isNotInterested: Boolean): List<Listing> =
    updateNotInterestedListings(listOf(mlsNumber), isNotInterested)

fun List<Listing>.updateNotInterestedListings(mlsNumbers: List<String>, isNotInterested: Boolean): List<Listing> {
    // Matches are collected first, then each is located in a mutable copy by indexOf, which uses
    // equals, and replaced with a flag-changed copy; e.g. numbers [A] on [A, B] gives [A', B], and
    // the receiver is untouched.
    val listing = this.filter { it.mlsNumber in mlsNumbers }
    return toMutableList().apply {
        for (mutableListing in listing) {
            this[indexOf(mutableListing)] = mutableListing.copy(notInterested = isNotInterested)
        }
    }.toList()
}

fun List<Listing>.updateToggledListing(mlsNumber: String, isToggled: Boolean): List<Listing> =
    updateToggledListings(listOf(mlsNumber), isToggled)

/**
 * Same replace-by-copy pattern as updateNotInterestedListings, but sets the favorite flag.
 */
fun List<Listing>.updateToggledListings(mlsNumbers: List<String>, isToggled: Boolean): List<Listing> {
    val listing = this.filter { it.mlsNumber in mlsNumbers }
    return toMutableList().apply {
        for (mutableListing in listing) {
            this[indexOf(mutableListing)] = mutableListing.copy(isFavored = isToggled)
        }
    }.toList()
}
