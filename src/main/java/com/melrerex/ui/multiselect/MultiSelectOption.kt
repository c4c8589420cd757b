package com.melrerex.ui.multiselect

import androidx.annotation.DrawableRes
import com.melrerex.androidapp.R

/**
 * One action offered for the selected listings. The options sheet and the compare sheet show the
 * icon and label, and offer an option only while its requirement's check passes.
 */
enum class MultiSelectOption(
    val label: String,
    @DrawableRes val iconResId: Int,
    val requirement: MultiSelectOptionRequirement,
) {
    COMPARE_LISTINGS("Compare listings", R.drawable.ic_documents, MultiSelectOptionRequirement.All),
    AGENT_FULL_REPORT("Agent full report", R.drawable.ic_documents, MultiSelectOptionRequirement.RealtorAclMlsInfo),
    LISTING_DOCUMENTS("Listing documents", R.drawable.ic_documents, MultiSelectOptionRequirement.Realtor),
    SCHEDULE_APPOINTMENT("Schedule appointment", R.drawable.ic_calendar, MultiSelectOptionRequirement.LoggedIn),
    SHARE("Share", R.drawable.ic_share_black, MultiSelectOptionRequirement.All),
    ABA_RECOMMEND("Recommend", R.drawable.n_drawable_recommend, MultiSelectOptionRequirement.BrandedApp),
    GET_LINK("Get link", R.drawable.il_external_link_24dp, MultiSelectOptionRequirement.Realtor),
    DIRECTIONS("Directions", R.drawable.map_marker, MultiSelectOptionRequirement.All),
    VIEW_ON_MAP("View on map", R.drawable.ic_map, MultiSelectOptionRequirement.All),
    FAVORITE("Favorite", R.drawable.favorite, MultiSelectOptionRequirement.LoggedIn),
    NOT_INTERESTED("Not interested", R.drawable.ic_not_interested_label, MultiSelectOptionRequirement.LoggedIn),
}
