/*
 * Holds the address shown in the search field and an optional map centre.
 */
package com.melrerex.ui.dashboard.explore.schools.search

import com.google.android.gms.maps.model.LatLng

data class SchoolSearchState(
    val address: String,
    val centerLatLng: LatLng?
)
