package com.melrerex.API.models

import resources.Strings

/**
 * value is an explicit code, so reordering the entries does not change it.
 */
enum class ListingView(val value: Int, val labelResId: Int) {
    MapView(0, Strings.listing_view_map),
    ListView(1, Strings.listing_view_list);
}
