/*
 * Names the gallery tabs that GalleryListFragment shows and fills.
 */
package com.melrerex.ui.details.listing.gallery

enum class GalleryTabsItem {
    Photos,
    Videos,
    Tours,
    FloorPlans,
    Aerial,
}
