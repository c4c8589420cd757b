/*
 * Lists the title type choices, each pairing a label string resource with a stored value; Blank's
 * value is null.
 */
package com.melrerex.ui.listing_details.mls_edit

import androidx.annotation.StringRes
import com.melrerex.androidapp.R

enum class TitleType(
    @StringRes val labelResId: Int,
    val value: String?
) {
    Blank(R.string.blank_title_type_label, null),
    Seller(R.string.seller_title_type_label, "Seller"),
    Buyer(R.string.buyer_title_type_label, "Buyer"),
    Both(R.string.both_title_type_label, "Both"),
    NoTitle(R.string.no_title_title_type_label, "NoTitle")
}
