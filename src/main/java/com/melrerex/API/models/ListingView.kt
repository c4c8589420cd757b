/*
 * Lists the two listing display modes, each with a numeric value and a label string resource.
 */
package com.melrerex.API.models

import com.melrerex.androidapp.R

enum class ListingView(val value: Int, val labelResId: Int) {
    MapView(0, R.string.listing_view_map),
    ListView(1, R.string.listing_view_list);
}
