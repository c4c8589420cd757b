package com.melrerex.ui.details.listing

import AppResources.DrawableIds
import AppResources.ResourceIds3
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrerex.HashUtil

/**
 * The private constructor limits buttons to the objects declared below, so each button is a
 * singleton.
 */
sealed class HeaderButton private constructor(
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
) {
    // Stable id built from the icon and label resources
    val id = HashUtil.combineLongs(iconRes, labelRes)

    object Photos : HeaderButton(
        iconRes = DrawableIds.ic_header_photos,
        labelRes = ResourceIds3.header_button_photos,
    )

    object Video : HeaderButton(
        iconRes = DrawableIds.ic_header_video,
        labelRes = ResourceIds3.header_button_video,
    )

    object VirtualTour : HeaderButton(
        iconRes = DrawableIds.ic_header_virtual_tour,
        labelRes = ResourceIds3.header_button_virtual_tour,
    )

    object Map : HeaderButton(
        iconRes = DrawableIds.ic_header_map,
        labelRes = ResourceIds3.header_button_map,
    )

    object StreetView : HeaderButton(
        iconRes = DrawableIds.ic_header_street_view,
        labelRes = ResourceIds3.header_button_street_view,
    )

    object Schools : HeaderButton(
        iconRes = DrawableIds.ic_header_schools,
        labelRes = ResourceIds3.header_button_schools,
    )

    object Share : HeaderButton(
        iconRes = DrawableIds.ic_header_share,
        labelRes = ResourceIds3.header_button_share,
    )
}
