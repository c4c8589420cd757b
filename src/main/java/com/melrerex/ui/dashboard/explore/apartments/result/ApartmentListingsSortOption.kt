/*
 * Pairs a sort choice's label shown in the dialog with the value stored as the filter's sort.
 */
package com.melrerex.ui.dashboard.explore.apartments.result

data class ApartmentListingsSortOption(
    val label: String,
    val value: String,
)
