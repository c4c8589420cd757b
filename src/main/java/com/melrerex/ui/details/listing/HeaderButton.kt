/*
 * Defines the fixed set of actions that can appear as buttons in a listing's header, each pairing
 * an icon drawable with a label string. Every option is a singleton object. The adapter compares
 * buttons by identity and uses the id computed here, which depends only on the two resource ids,
 * as its stable row id.
 */
package com.melrerex.ui.details.listing

import com.melrerex.androidapp.R
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrerex.HashUtil

/**
 * The private constructor limits instances to the nested objects below.
 */
sealed class HeaderButton private constructor(
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
) {
    // Stable id built from the icon and label resources
    val id = HashUtil.combineLongs(iconRes.toLong(), labelRes.toLong())

    /**
     * These objects keep default identity equality: two references to Photos are always equal, and
     * two different buttons never are.
     */
    object Photos : HeaderButton(
        iconRes = R.drawable.ic_header_photos,
        labelRes = R.string.header_button_photos,
    )

    object Video : HeaderButton(
        iconRes = R.drawable.ic_header_video,
        labelRes = R.string.header_button_video,
    )

    object VirtualTour : HeaderButton(
        iconRes = R.drawable.ic_header_virtual_tour,
        labelRes = R.string.header_button_virtual_tour,
    )

    object Map : HeaderButton(
        iconRes = R.drawable.ic_header_map,
        labelRes = R.string.header_button_map,
    )

    object StreetView : HeaderButton(
        iconRes = R.drawable.ic_header_street_view,
        labelRes = R.string.header_button_street_view,
    )

    object Schools : HeaderButton(
        iconRes = R.drawable.ic_header_schools,
        labelRes = R.string.header_button_schools,
    )

    object Share : HeaderButton(
        iconRes = R.drawable.ic_header_share,
        labelRes = R.string.header_button_share,
    )

    object Report : HeaderButton(
        iconRes = R.drawable.ic_header_report,
        labelRes = R.string.header_button_report,
    )

    object Documents : HeaderButton(
        iconRes = R.drawable.ic_header_documents,
        labelRes = R.string.header_button_documents,
    )

    object TransactionHistory : HeaderButton(
        iconRes = R.drawable.ic_header_transaction_history,
        labelRes = R.string.header_button_transaction_history,
    )

    object Archive : HeaderButton(
        iconRes = R.drawable.ic_header_archive,
        labelRes = R.string.header_button_archive,
    )

    object Tax : HeaderButton(
        iconRes = R.drawable.ic_header_tax,
        labelRes = R.string.header_button_tax,
    )

    object SendToClient : HeaderButton(
        iconRes = R.drawable.ic_header_send_to_client,
        labelRes = R.string.header_button_send_to_client,
    )

    /**
     * Declaration order has no effect on display order, because the adapter shows buttons in the
     * order of the list it is given.
     */
    object More : HeaderButton(
        iconRes = R.drawable.ic_header_more,
        labelRes = R.string.header_button_more,
    )
}
